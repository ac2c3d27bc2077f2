// Stand-in for the outside mit.swing library: only what this program calls.
package mit.swing;

import javax.swing.JTextArea;

import mit.event.Adapter;

public class xJTextArea extends JTextArea {
  private Adapter adapter = new Adapter(this);

  public Adapter getAdapter() {
    return adapter;
  }

  public void removeNotify() {
    adapter.release();
    super.removeNotify();
  }
}
