// Stand-in for the outside mit.swing library: only what this program calls.
package mit.swing;

import javax.swing.JTabbedPane;

import mit.event.Adapter;

public class xJTabbedPane extends JTabbedPane {
  private Adapter adapter = new Adapter(this);

  public Adapter getAdapter() {
    return adapter;
  }

  public void removeNotify() {
    adapter.release();
    super.removeNotify();
  }
}
