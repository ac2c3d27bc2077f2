/*
 * Shows a localized label beside a 30-column text field. setText fills the field, and nothing here
 * reads the entered text back.
 */
package evrenex.event;

import evrenex.util.UtilityServices;

import javax.swing.JLabel;
import javax.swing.JTextField;

import mit.swing.xJPanel;

/**
 * A labelled text field for a preference.
 */
public class VueMapDirectoryField extends xJPanel {
  private JTextField field = new JTextField(30);

  public VueMapDirectoryField() {
    add(new JLabel(UtilityServices.localize("VUE_MAP_DIRECTORY")));
    add(field);
  }

  public void setText(String text) {
    field.setText(text);
  }
}
