package evrenex.ui;

import mit.swing.xJPanel;

/**
 * The status bar of the main window; Configuration only holds a field of this type.
 */
public class StatusBar extends xJPanel {
}
