// Stand-in for the outside mit.swing library: only what this program calls.
package mit.swing;

import javax.swing.JTable;
import javax.swing.table.TableModel;

import mit.event.Adapter;

public class xJTable extends JTable {
  private Adapter adapter = new Adapter(this);

  public xJTable(TableModel model) {
    super(model);
  }

  public Adapter getAdapter() {
    return adapter;
  }

  public void removeNotify() {
    adapter.release();
    super.removeNotify();
  }
}
