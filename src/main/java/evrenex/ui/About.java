package evrenex.ui;

import evrenex.Settings;
import evrenex.util.UtilityServices;

import java.awt.BorderLayout;

import javax.swing.ImageIcon;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.SwingConstants;

/**
 * The about dialog: the about image above the application title and copyright.
 */
public class About extends JDialog {
  private Settings settings = Settings.getInstance();

  public About() {
    super(GUIServices.getInstance().getParentFrame(), UtilityServices.localize("ABOUT_TITLE"));
    getContentPane().setLayout(new BorderLayout());
    getContentPane().add(new JLabel(new ImageIcon(settings.getEvrenexAboutImage())), BorderLayout.CENTER);
    JLabel title = new JLabel(settings.getApplicationTitle() + " " + UtilityServices.localize("COPYRIGHT"), SwingConstants.CENTER);
    getContentPane().add(title, BorderLayout.SOUTH);
    // Packing first sizes the dialog to the image and label, so centering on the owner uses the
    // final size.
    pack();
    setLocationRelativeTo(getParent());
    setVisible(true);
  }
}
