/*
 * Drives View > Preferences, Help > About and Help > Help through the menus and checks what each
 * shows or opens, then reaches the same About and Preferences handlers through the Mac Application
 * object. Settings are loaded before each test and open windows are closed after it.
 */
package evrenex;

import static evrenex.TestSupport.*;
import static org.junit.Assert.*;

import com.apple.eawt.Application;

import java.io.File;
import java.net.URI;
import java.util.Arrays;
import java.util.List;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** View > Preferences, Help > About and Help > Help, and the Mac application menu's handlers. */
public class DialogsTest {
  @Before
  public void setUp() {
    load();
  }

  @After
  public void tearDown() throws Exception {
    closeWindows();
  }

  private static List lines(String title) throws Exception {
    // Each line of the window's text becomes one list element for contains checks.
    return Arrays.asList(text(waitForWindow(title)).split("\n"));
  }

  private static void assertPreferencesShown() throws Exception {
    List shown = lines("Preferences");
    // Expects the root as "./", the VUE map directory as the user's home and the English
    // localization file.
    assertTrue(shown.toString(), shown.contains("./") && shown.contains(System.getProperty("user.home") + "/")
        && shown.contains("./src/main/resources/localization/en.properties"));
  }

  @Test
  public void preferencesShowsTheRootAndVueMapDirectoriesAndTheLocalizationFile() throws Exception {
    menuLater("PREFERENCES_ACTION");
    assertPreferencesShown();
  }

  @Test
  public void aboutShowsTheAboutDialog() throws Exception {
    menu("ABOUT_ACTION");
    assertTrue(lines("About FedSearch").contains("FedSearch Copyright (c) FedSearch developers"));
  }

  @Test
  public void helpOpensTheHelpPageAsAnAbsoluteFileUrl() throws Exception {
    // Cleared first, so the check sees only the URL this action produced.
    clearBrowser();
    menu("HELP_ACTION");
    String url = browser().trim();
    assertTrue(url, url.startsWith("file:/") && url.endsWith("src/main/resources/help/index.html"));
    // Converting the URL back to a File checks that it names an existing help page.
    assertTrue(url, new File(new URI(url)).isFile());
  }

  @Test
  public void theMacAboutAndPreferencesItemsReachFedSearchsHandlers() throws Exception {
    final Application application = new Application();
    // Menu items and the listener are set up on the event thread before about() is called.
    edt(new Runnable() {
      public void run() {
        application.addAboutMenuItem();
        application.setEnabledAboutMenu(true);
        application.addPreferencesMenuItem();
        application.setEnabledPreferencesMenu(true);
        application.addApplicationListener(new FedSearch(new JFrame()));
        application.about();
      }
    });
    waitForWindow("About FedSearch");
    // Posted rather than waited for, so this thread can go on to wait for the preferences window.
    SwingUtilities.invokeLater(new Runnable() {
      public void run() {
        application.preferences();
      }
    });
    assertPreferencesShown();
  }
}
