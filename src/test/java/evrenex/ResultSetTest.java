/*
 * Checks saving, opening and listing result sets. searched adds both sources to fresh main panels
 * and runs a search. The results panel's border title shows the file path, with a leading "*"
 * while the rows are unsaved. Open and Save As are queued with menuLater and answered with
 * chooseFile, and answer replies to the question about replacing rows. Other tests edit a saved
 * file so that one asset cannot load, feed in a SearchManager whose hit has no description, or
 * search a saved result set as a source and follow its hits back to their originals.
 */
package evrenex;

import static evrenex.TestSupport.*;
import static org.junit.Assert.*;

import evrenex.event.AlertEvent;
import evrenex.event.AlertRaiser;
import evrenex.event.SearchesCompletedEvent;

import java.awt.Window;
import java.io.File;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Vector;

import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.JTree;
import javax.swing.border.TitledBorder;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ResultSetTest {
  @Rule
  public TemporaryFolder folder = new TemporaryFolder();

  /**
   * Set only by the test that saves into the working data folder instead of the temporary folder;
   * tearDown deletes that file when it is set.
   */
  private File inData = null;

  @After
  public void tearDown() throws Exception {
    closeWindows();
    if (inData != null) {
      inData.delete();
    }
  }

  /** Adds the Oxford (OSID 2) and Sample (OSID 1) sources and searches. */
  private JFrame searched(String criteria) throws Exception {
    JFrame frame = mainPanels();
    menu("ADD_REPOSITORY_ACTION_0");
    menu("ADD_REPOSITORY_ACTION_1");
    search(frame, criteria);
    return frame;
  }

  private static String border(JFrame frame) {
    return ((TitledBorder) ((ResultSetPanel) find(frame, ResultSetPanel.class)).getBorder()).getTitle();
  }

  /** Repository, name and description (as far as a hit shows it) of each row. */
  private static String rows(JFrame frame) {
    JTable table = (JTable) find(frame, JTable.class);
    StringBuffer buffer = new StringBuffer();
    for (int i = 0; i < table.getRowCount(); i++) {
      // Concatenating with "" turns a null description into the text "null". The substring keeps
      // at most 27 characters, so "null" stays whole.
      String description = "" + table.getValueAt(i, 3);
      buffer.append(table.getValueAt(i, 1) + " | " + table.getValueAt(i, 2) + " | " + description.substring(0, Math.min(27, description.length())) + "\n");
    }
    return buffer.toString();
  }

  private static void saveAs(File file) throws Exception {
    menuLater("SAVE_RESULT_SET_AS_ACTION");
    chooseFile("Save", file);
  }

  private static void open(File file) throws Exception {
    menuLater("OPEN_RESULT_SET_ACTION");
    chooseFile("Open", file);
  }

  private static void answer(final int option) throws Exception {
    // Sets the given option on the question pane currently shown, on the event dispatch thread.
    final JOptionPane pane = question();
    edt(new Runnable() {
      public void run() {
        pane.setValue(Integer.valueOf(option));
      }
    });
    // An empty task run through edt lets event dispatch work queued by the answer run before the
    // caller checks the table.
    edt(new Runnable() {
      public void run() {
      }
    });
  }

  @Test
  public void saveAsAddsXmlAndSaveWritesAgainUnderThatName() throws Exception {
    JFrame frame = searched("botany");
    // A fresh search leaves the rows unsaved, so the border title starts with "*".
    assertTrue(border(frame).startsWith("*"));
    File file = new File(folder.getRoot(), "found.xml");
    // Saving as "found" is expected to write found.xml, the file checked on the next line.
    saveAs(new File(folder.getRoot(), "found"));
    assertTrue(file.isFile());
    assertFalse(border(frame).startsWith("*"));
    search(frame, "light");
    assertTrue(border(frame).startsWith("*"));
    // Save reuses the name set by Save As and clears the "*".
    menu("SAVE_RESULT_SET_ACTION");
    assertFalse(border(frame).startsWith("*"));
    assertTrue(new String(Files.readAllBytes(file.toPath())).contains("Letters on Light"));
    // saved already, then saved as another name: written there too
    File again = new File(folder.getRoot(), "again.xml");
    saveAs(again);
    assertTrue(again.isFile());
  }

  @Test
  public void saveWithoutANameAlerts() throws Exception {
    searched("botany");
    Recorder alerts = record(AlertEvent.class);
    menu("SAVE_RESULT_SET_ACTION");
    assertEquals("The result set has no name yet: use Save Result Set As.", ((AlertRaiser) alerts.last().getSource()).getAlertMessage());
    // The alert comes with no file written to the folder.
    assertEquals(0, folder.getRoot().list().length);
  }

  @Test
  public void openListsTheOriginalAssetsOfBothOsidVersions() throws Exception {
    JFrame frame = searched("botany");
    String searched = rows(frame);
    // The message argument prints the rows if either source's hits are missing.
    assertTrue(searched, searched.contains("Oxford Texts") && searched.contains("Sample Archive"));
    File file = new File(folder.getRoot(), "botany.xml");
    saveAs(file);
    closeWindows();
    frame = mainPanels();
    menuLater("OPEN_RESULT_SET_ACTION");
    chooseFile("Open", file);
    assertEquals(searched, rows(frame));
  }

  @Test
  public void openAsksBeforeReplacingUnsavedRowsOnly() throws Exception {
    JFrame frame = searched("botany");
    File file = new File(folder.getRoot(), "botany.xml");
    saveAs(file);
    String saved = rows(frame);
    search(frame, "light");
    String unsaved = rows(frame);
    open(file);
    // Cancel keeps the unsaved rows, and the border keeps the "*" before the path. OK then
    // replaces them with the saved rows.
    answer(JOptionPane.CANCEL_OPTION);
    assertEquals(unsaved, rows(frame));
    assertEquals("*" + file.getPath(), border(frame));
    open(file);
    answer(JOptionPane.OK_OPTION);
    assertEquals(saved, rows(frame));
    // the opened rows are unchanged, so a further open asks nothing
    open(file);
    // A null question means no dialog appeared.
    assertNull(question());
    assertEquals(file.getPath(), border(frame));
  }

  @Test
  public void anAssetThatCannotBeLoadedKeepsTheOtherRowsOnTheirAssets() throws Exception {
    searched("herbal, light");
    File file = new File(folder.getRoot(), "gone.xml");
    saveAs(file);
    String xml = new String(Files.readAllBytes(file.toPath()));
    // Replaces the first ">rliOxford.texts.3<" identifier with one the Oxford repository lacks, so
    // that asset cannot load. The failed row shows "n/a" in each column, while row 1 still opens
    // its own asset.
    Files.write(file.toPath(), xml.replaceFirst(">rliOxford.texts.3<", ">rliOxford.texts.99<").getBytes());
    closeWindows();
    JFrame frame = mainPanels();
    open(file);
    String opened = rows(frame);
    assertTrue(opened, opened.startsWith("n/a | n/a | n/a\nOxford Texts | Letters on Light |"));
    final JTable table = (JTable) find(frame, JTable.class);
    edt(new Runnable() {
      public void run() {
        table.setRowSelectionInterval(1, 1);
      }
    });
    clearBrowser();
    menu("VIEW_ASSET_ACTION");
    assertEquals("http://example.org/oxford/texts/letters-on-light\n", browser());
  }

  @Test
  public void aHitWithoutADescriptionIsListedWithTheOthers() throws Exception {
    JFrame frame = mainPanels();
    final org.osid.repository.Repository texts = new Source("ocus.osid.repository.rliOxford", "Oxford").getRepositories()[0].getOSIDRepository();
    org.osid.repository.AssetIterator assets = texts.getAssets();
    final org.osid.repository.Asset first = assets.nextAsset();
    // The proxy forwards every call to the first real asset except getDescription, which returns
    // null.
    Object noDescription = Proxy.newProxyInstance(getClass().getClassLoader(), new Class[] { org.osid.repository.Asset.class },
        new InvocationHandler() {
          public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
            return method.getName().equals("getDescription") ? null : method.invoke(first, args);
          }
        });
    final Vector hits = new Vector(Arrays.asList(noDescription, assets.nextAsset()));
    // This manager returns two hits, gives the same Oxford repository and package name for each
    // hit, and keeps the three vectors in step by index.
    final SearchManager manager = new SearchManager(null) {
      public Vector getAssets() {
        return hits;
      }

      public Vector getRepositories() {
        return new Vector(Arrays.asList(texts, texts));
      }

      public Vector getManagerPackageNames() {
        return new Vector(Arrays.asList("ocus.osid.repository.rliOxford", "ocus.osid.repository.rliOxford"));
      }
    };
    edt(new Runnable() {
      public void run() {
        // Raising SearchesCompletedEvent with this manager fills the table without running a real
        // search.
        new SearchesCompletedEvent(manager).raise();
      }
    });
    // The missing description is listed as "null", and the second row's description is cut to 27
    // characters by rows.
    assertEquals("Oxford Texts | Canterbury Tales | null\nOxford Texts | Principia Mathematica | First edition of Newton's m\n", rows(frame));
  }

  @Test
  public void aSavedResultSetIsSearchedAndItsHitsStandForTheOriginals() throws Exception {
    searched("garden");
    // The result set is saved in the data folder. After ADD_REPOSITORY_ACTION_2, a search for
    // garden is expected to return three rows.
    inData = new File("data", "garden-test.xml").getAbsoluteFile();
    saveAs(inData);
    closeWindows();
    JFrame frame = mainPanels();
    menu("ADD_REPOSITORY_ACTION_2");
    search(frame, "garden");
    final JTable table = (JTable) find(frame, JTable.class);
    assertEquals(rows(frame), 3, table.getRowCount());
    clearBrowser();
    for (int i = 0; i < 3; i++) {
      final int row = i;
      edt(new Runnable() {
        public void run() {
          table.setRowSelectionInterval(row, row);
        }
      });
      menu("VIEW_ASSET_ACTION");
    }
    String[] originals = { "oxford/images/danby-gateway.jpg", "archive/garden-diary", "maps/physic-garden" };
    String urls = "";
    for (int i = 0; i < 3; i++) {
      // The browser is polled up to 20 times for each original URL, because the views may reach
      // the browser after the menu calls return.
      for (int tries = 0; tries < 20 && !urls.contains("http://example.org/" + originals[i] + "\n"); tries++) {
        urls = browser();
      }
      assertTrue(urls, urls.contains("http://example.org/" + originals[i] + "\n"));
    }

    // The metadata view uses the row the loop left selected, the last one, and is expected to show
    // a creator from that hit's original record.
    menu("VIEW_METADATA_ACTION");
    Window metadata = waitForWindow("Metadata");
    JTree tree = (JTree) find(metadata, JTree.class);
    StringBuffer shown = new StringBuffer();
    for (int i = 0; i < tree.getRowCount(); i++) {
      shown.append(tree.getPathForRow(i).getLastPathComponent()).append('\n');
    }
    assertTrue(shown.toString(), shown.toString().contains("William Gray"));

    File map = new File(folder.getRoot(), "garden.vue");
    menuLater("EXPORT_ACTION");
    chooseFile("Save", map);
    String xml = new String(Files.readAllBytes(map.toPath()));
    // The exported map is expected to link the archive hit through its original URL.
    assertTrue(xml, xml.contains("spec=\"http://example.org/archive/garden-diary\""));
  }
}
