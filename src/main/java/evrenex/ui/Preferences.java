/*
 * Shows three preference fields in a plain dialog: the root directory, the VueMap directory and
 * the localization file. showPreferences fills the fields from the preferences held by Settings.
 * It then passes this panel to JOptionPane as the message, which places the panel in a dialog and
 * so triggers addNotify, where the one-column layout is built.
 */
package evrenex.ui;

import evrenex.Settings;
import evrenex.event.EvrenexRootDirectoryField;
import evrenex.event.LocalizationFileField;
import evrenex.event.VueMapDirectoryField;
import evrenex.util.UtilityServices;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JOptionPane;
import javax.swing.JPanel;

//=============================================================================
public class Preferences extends JPanel
{
 //============================================================================
 private Settings              settings                   = Settings.getInstance();
 private GUIServices           guiServices                = GUIServices.getInstance();
 private EvrenexRootDirectoryField  evrenexRootDirectoryField = new EvrenexRootDirectoryField();
 private VueMapDirectoryField        vueMapDirectoryField       = new VueMapDirectoryField();
 private LocalizationFileField       localizationFileField      = new LocalizationFileField();
 //============================================================================

//----------------------------------------------------------------------------
public void addNotify() 
{
  // The layout is rebuilt on each addNotify; adding a component that is already in this container
  // moves it and does not duplicate it, so repeated showings keep exactly three rows.
  super.addNotify();
  try
  {
    // layout the components into the panel
    GridBagLayout gbLayout = new GridBagLayout();
    GridBagConstraints gbConstraints = new GridBagConstraints();
    // WEST anchors fields of differing widths to the left edge of their cells, with 2 pixels of
    // space on each side.
    gbConstraints.anchor = GridBagConstraints.WEST;
    gbConstraints.insets = new Insets(2, 2, 2, 2);
    setLayout(gbLayout);

    // One column, rows 0 to 2; the same constraints object can be reused because GridBagLayout
    // stores a copy of it on each add.
    gbConstraints.gridx = 0;
    gbConstraints.gridy = 0;
    add(evrenexRootDirectoryField, gbConstraints);
    gbConstraints.gridy = 1;
    add(vueMapDirectoryField, gbConstraints);
    gbConstraints.gridy = 2;
    add(localizationFileField, gbConstraints);
  }
  catch (Exception ex)
  {
   ex.printStackTrace();
  }
}
//----------------------------------------------------------------------------
public void showPreferences()
{
  // show the preferences dialog with the current preferences
  try
  {
    // Fully qualified because this class is also named Preferences.
    evrenex.Preferences preferences = settings.getPreferences();
    evrenexRootDirectoryField.setText(preferences.getRootDirectory());
    vueMapDirectoryField.setText(preferences.getVueMapDirectory());
    localizationFileField.setText(preferences.getLocalizationFile());
    // A plain message shows no icon. If reading the preferences throws, the dialog is not shown and
    // the error is logged.
    JOptionPane.showMessageDialog(this.getParent(), this, UtilityServices.localize("PREFERENCES_DIALOG_TITLE"), JOptionPane.PLAIN_MESSAGE);
  }
  catch (Throwable t)
  {
    guiServices.log(t, UtilityServices.localize("PREFERENCES_ERROR"));
  }
}
//----------------------------------------------------------------------------
};
