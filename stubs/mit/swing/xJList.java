// Stand-in for the outside mit.swing library: only what this program calls.
package mit.swing;

import javax.swing.JList;
import javax.swing.event.ListSelectionListener;

import mit.event.Adapter;
import mit.swing.event.ListSelectionEvent;

/**
 * A list whose selection changes raise an mit.swing.event.ListSelectionEvent with the list as its
 * source.
 */
public class xJList extends JList {
  private Adapter adapter = new Adapter(this);

  public xJList() {
    addListSelectionListener(new ListSelectionListener() {
      public void valueChanged(javax.swing.event.ListSelectionEvent e) {
        new ListSelectionEvent(xJList.this).raise();
      }
    });
  }

  public Adapter getAdapter() {
    return adapter;
  }

  public void removeNotify() {
    adapter.release();
    super.removeNotify();
  }
}
