/*
 * Checks saving and opening pool files. savedPool builds a pool of both sources with Oxford Images
 * unchecked and writes it through Save Pool As into a temporary folder. The tests then load that
 * file into fresh main panels and compare the text of the check boxes. One test first edits the
 * saved XML, replacing a repository entry, to see how open marks repositories that are gone and
 * ones it does not know.
 */
package evrenex;

import static evrenex.TestSupport.*;
import static org.junit.Assert.*;

import java.awt.Component;
import java.awt.Container;
import java.io.File;
import java.nio.file.Files;

import javax.swing.JCheckBox;
import javax.swing.JFrame;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class PoolTest {
  @Rule
  public TemporaryFolder folder = new TemporaryFolder();

  @After
  public void tearDown() throws Exception {
    closeWindows();
  }

  /** A pool of the Oxford and Sample sources with "Oxford Images" excluded, saved through Save Pool As. */
  private File savedPool() throws Exception {
    final JFrame frame = mainPanels();
    menu("ADD_REPOSITORY_ACTION_0");
    menu("ADD_REPOSITORY_ACTION_1");
    edt(new Runnable() {
      public void run() {
        ((JCheckBox) findBox(frame, "Oxford Images")).doClick();
      }
    });
    File file = new File(folder.getRoot(), "pool.xml");
    // Save Pool As is queued with menuLater so the test thread stays free to answer the Save
    // chooser through chooseFile.
    menuLater("SAVE_POOL_AS_ACTION");
    chooseFile("Save", file);
    return file;
  }

  /**
   * Searches nested containers depth first for the first JCheckBox whose text equals the given
   * text. It returns null when none matches, and the caller's doClick would then throw a
   * NullPointerException.
   */
  private static Component findBox(Container container, String text) {
    Component[] components = container.getComponents();
    for (int i = 0; i < components.length; i++) {
      if (components[i] instanceof JCheckBox && ((JCheckBox) components[i]).getText().equals(text)) {
        return components[i];
      }
      if (components[i] instanceof Container) {
        Component found = findBox((Container) components[i], text);
        if (found != null) {
          return found;
        }
      }
    }
    return null;
  }

  @Test
  public void openRestoresTheSavedSourcesAndIncludedFlags() throws Exception {
    File file = savedPool();
    assertTrue(file.isFile());
    closeWindows();
    JFrame frame = mainPanels();
    menuLater("OPEN_POOL_ACTION");
    chooseFile("Open", file);
    assertEquals("Oxford Texts on\nOxford Images off\nSample Archive on\nSample Maps on\n", boxes(frame));
  }

  @Test
  public void openMarksGoneRepositoriesMissingAndUnknownOnesNew() throws Exception {
    final File file = savedPool();
    closeWindows();
    String xml = new String(Files.readAllBytes(file.toPath()));
    // Replaces the first repository element that names Sample Maps with one the sources do not
    // have. The expected text marks Sample Maps with a leading "*" and lists Gone Collection as
    // disabled.
    xml = xml.replaceFirst("<repository[^>]*Sample Maps[^>]*/>", "<repository id=\"standin.gone\" included=\"true\" name=\"Gone Collection\"/>");
    Files.write(file.toPath(), xml.getBytes());
    JFrame frame = mainPanels();
    edt(new Runnable() {
      public void run() {
        evrenex.ui.GUIServices.getInstance().getPool().open(file.getPath());
      }
    });
    assertEquals("Oxford Texts on\nOxford Images off\nSample Archive on\n*Sample Maps on\nGone Collection on disabled\n", boxes(frame));
  }

  @Test
  public void aSourceLoadsAsOsid1FirstElseAsOsid2() throws Exception {
    load();
    // Both Source constructions follow load(). The Sample package is expected to load as OSID 1.0
    // and the Oxford package as OSID 2.0.
    assertEquals(Settings.OSID_VERSION_1_0, new Source("standin.osid.dr", "Sample").getOsidVersion());
    assertEquals(Settings.OSID_VERSION_2_0, new Source("ocus.osid.repository.rliOxford", "Oxford").getOsidVersion());
  }
}
