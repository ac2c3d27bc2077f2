/*
 * Builds, shows and disposes the splash window inside its constructor, so the calling thread is
 * blocked for the configured sleep.
 */
package evrenex.ui;

import evrenex.Settings;

import java.awt.BorderLayout;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JWindow;
import javax.swing.SwingConstants;

/**
 * Shows the splash image and the application title for the configured time.
 */
public class SplashScreen extends JWindow {
  private Settings settings = Settings.getInstance();

  public SplashScreen() {
    getContentPane().setLayout(new BorderLayout());
    getContentPane().add(new JLabel(new ImageIcon(settings.getEvrenexSplashImage())), BorderLayout.CENTER);
    getContentPane().add(new JLabel(settings.getApplicationTitle(), SwingConstants.CENTER), BorderLayout.SOUTH);
    pack();
    // A null reference centers the window on the screen.
    setLocationRelativeTo(null);
    setVisible(true);
    try {
      // An interrupt ends the wait early and the window is still disposed.
      Thread.sleep(settings.getSplashSleep());
    } catch (InterruptedException ex) {
    }
    dispose();
  }
}
