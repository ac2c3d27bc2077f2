/*
 * Checks two GUIServices outputs after load(): messages logged to data/fedsearch.log, where a
 * "trace:" stack frame appears only while debug mode is on, and alerts, which show as a dialog in
 * a window titled FedSearch.
 */
package evrenex;

import static evrenex.TestSupport.*;
import static org.junit.Assert.*;

import evrenex.ui.Alert;
import evrenex.ui.GUIServices;
import evrenex.util.Logger;

import java.nio.file.Files;
import java.nio.file.Paths;

import javax.swing.SwingUtilities;

import org.junit.Test;

public class LogTest {
  @Test
  public void messagesReachTheLogFileWithStackFramesOnlyInDebugMode() throws Exception {
    load();
    show(new Logger());
    // System.nanoTime makes each message unique, so text left in the log by earlier runs cannot
    // satisfy the asserts below.
    String quiet = "quiet " + System.nanoTime();
    String loud = "loud " + System.nanoTime();
    Settings.getInstance().setDebugMode(false);
    GUIServices.getInstance().log(new Exception(), quiet);
    Settings.getInstance().setDebugMode(true);
    GUIServices.getInstance().log(new Exception(), loud);
    String log = new String(Files.readAllBytes(Paths.get("data/fedsearch.log")));
    assertTrue(log.contains(quiet + "\n") && log.contains(loud + "\n"));
    // The text between the two messages belongs to the quiet entry, so a trace there would mean
    // the debug setting of false was ignored.
    assertFalse(log.substring(log.indexOf(quiet), log.indexOf(loud)).contains("trace:"));
    assertTrue(log.substring(log.indexOf(loud)).contains("trace: evrenex.LogTest.messagesReachTheLogFile"));
    closeWindows();
  }

  @Test
  public void alertsShowAMessageDialog() throws Exception {
    load();
    show(new Alert());
    SwingUtilities.invokeLater(new Runnable() {
      public void run() {
        GUIServices.getInstance().alert("Nothing is selected.");
      }
    });
    assertTrue(text(waitForWindow("FedSearch")).contains("Nothing is selected."));
    closeWindows();
  }
}
