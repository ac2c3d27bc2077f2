/*
 * A panel holding a label localized from the LOCALIZATION_FILE key and a 30-column text field,
 * whose text setText replaces.
 */
package evrenex.event;

import evrenex.util.UtilityServices;

import javax.swing.JLabel;
import javax.swing.JTextField;

import mit.swing.xJPanel;

/**
 * A labelled text field for a preference.
 */
public class LocalizationFileField extends xJPanel {
  private JTextField field = new JTextField(30);

  public LocalizationFileField() {
    add(new JLabel(UtilityServices.localize("LOCALIZATION_FILE")));
    add(field);
  }

  public void setText(String text) {
    field.setText(text);
  }
}
