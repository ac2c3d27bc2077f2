package evrenex.ui;

import evrenex.Pool;

import mit.swing.xJPanel;

/**
 * Chooser for the sources to add to the pool. The sources are offered in Repository > Add, whose
 * items add them to the pool directly, so this panel only stands beside the other choosers.
 */
public class AddSourceChooser extends xJPanel {
  private Pool pool = null;

  public AddSourceChooser(Pool pool) {
    this.pool = pool;
  }
}
