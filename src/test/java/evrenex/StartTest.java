/*
 * Tests the start. Bad arguments run FedSearch in a separate JVM, checking its exit status and
 * printed message. The main window is built in this JVM, checking its menus, empty-pool message,
 * search controls and table columns. Every window is closed after each test.
 */
package evrenex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.Vector;

import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JTable;

import org.junit.After;
import org.junit.Test;

import evrenex.searcheditor.SearchTypeComboBox;
import evrenex.searcheditor.StringCriteriaEditorTextArea;
import evrenex.ui.SearchButton;

/** Job 1: starting FedSearch. */
public class StartTest {

  @After
  public void tearDown() throws Exception {
    TestSupport.closeWindows();
  }

  private static String run(int status, String... args) throws Exception {
    return run(true, status, args);
  }

  private static String run(boolean display, int status, String... args) throws Exception {
    Vector<String> command = new Vector<String>();
    // Uses the running JVM's java binary and the compiled classes under target/classes, so the
    // main classes must be built first.
    command.add(System.getProperty("java.home") + File.separator + "bin" + File.separator + "java");
    command.add("-cp");
    command.add("target/classes");
    command.add("evrenex.FedSearch");
    for (String arg : args) {
      command.add(arg);
    }
    // Standard error is merged in, so messages printed to either stream reach the output checked.
    ProcessBuilder builder = new ProcessBuilder(command).redirectErrorStream(true);
    if (!display) {
      // Without DISPLAY, AWT on X11 has no display, so the splash screen cannot show.
      builder.environment().remove("DISPLAY");
    }
    Process process = builder.start();
    // All output is read before waitFor, so the child cannot block on a full pipe.
    String output = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    // The output is the assertion message, so a wrong exit status shows what the program printed.
    assertEquals(output, status, process.waitFor());
    return output;
  }

  @Test
  public void wrongArgumentsExitWithStatus1() throws Exception {
    // One argument instead of two gives the usage line.
    assertTrue(run(1, "user.properties").contains("Usage: Evrenex userProperties applicationProperties"));
    assertTrue(run(1, "nosuch.properties", "evrenex.properties").contains("user properties file: nosuch.properties"));
    // with no display the splash cannot show: the error is printed and the start fails
    assertTrue(run(false, 1, "user.properties", "evrenex.properties").contains("HeadlessException"));
  }

  @Test
  public void mainWindowShowsItsParts() throws Exception {
    TestSupport.load();
    TestSupport.edt(new Runnable() {
      public void run() {
        FedSearch.createAndShowGUI();
      }
    });
    // Waits up to ten seconds for a showing window whose title contains "FedSearch".
    JFrame frame = (JFrame) TestSupport.waitForWindow("FedSearch");
    StringBuffer menus = new StringBuffer();
    for (int i = 0; i < frame.getJMenuBar().getMenuCount(); i++) {
      menus.append(((JMenu) frame.getJMenuBar().getMenu(i)).getText()).append(' ');
    }
    assertEquals("Repository Results Search Sort By View Help ", menus.toString());
    String text = TestSupport.text(frame.getContentPane());
    assertTrue(text, text.contains("No repositories or result sets to search"));
    assertNotNull(TestSupport.find(frame, SearchTypeComboBox.class));
    assertNotNull(TestSupport.find(frame, StringCriteriaEditorTextArea.class));
    assertEquals("Search", ((SearchButton) TestSupport.find(frame, SearchButton.class)).getText());
    JTable table = (JTable) TestSupport.find(frame, JTable.class);
    assertEquals("Type Repository Name Description", table.getColumnName(0) + " " + table.getColumnName(1) + " "
        + table.getColumnName(2) + " " + table.getColumnName(3));
  }
}
