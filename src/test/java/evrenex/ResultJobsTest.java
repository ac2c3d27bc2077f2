/*
 * Runs result jobs on hits from both sources, which setUp adds to fresh main panels: clearing the
 * table, sorting by name, saving sorted rows, viewing assets and viewing their metadata. Column 2
 * of the results table holds the hit names. viewAsset and metadata select a row, trigger the menu
 * action, and read what reached the browser record or the Metadata window's tree. In one test
 * ImageViewer takes the place of the configured image viewer to record which assets are passed to
 * it.
 */
package evrenex;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.Vector;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.JFrame;
import javax.swing.JTable;
import javax.swing.JTree;
import javax.swing.tree.TreeNode;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import evrenex.event.AlertEvent;
import evrenex.event.AlertRaiser;
import evrenex.event.SaveAsResultSetEvent;
import evrenex.event.SaveAsResultSetRaiser;
import evrenex.viewers.AssetViewer;

/** Jobs 8 to 11: clearing, sorting, viewing the hits and their metadata. */
public class ResultJobsTest {
  @Rule
  public TemporaryFolder folder = new TemporaryFolder();

  private JFrame frame;

  /** An asset viewer configured for images in the test: records the names it is asked to view. */
  public static class ImageViewer extends AssetViewer {
    /**
     * This list is static and is not cleared anywhere in this class, so it gathers every call in
     * the JVM. The one test that reads it asserts the whole list.
     */
    static Vector<String> viewed = new Vector<String>();

    public void viewAsset(osid.dr.Asset asset) throws Exception {
      viewed.add(asset.getDisplayName());
    }

    public void viewAsset(org.osid.repository.Asset asset) throws Exception {
      viewed.add(asset.getDisplayName());
    }
  }

  @Before
  public void setUp() throws Exception {
    frame = TestSupport.mainPanels();
    TestSupport.menu("ADD_REPOSITORY_ACTION_0");
    TestSupport.menu("ADD_REPOSITORY_ACTION_1");
  }

  @After
  public void tearDown() throws Exception {
    TestSupport.closeWindows();
  }

  private JTable table() {
    return (JTable) TestSupport.find(frame, JTable.class);
  }

  private String names() {
    StringBuffer buffer = new StringBuffer();
    for (int i = 0; i < table().getRowCount(); i++) {
      buffer.append(table().getValueAt(i, 2)).append(", ");
    }
    return buffer.toString();
  }

  /**
   * A negative row clears the selection, which the alert case needs; any other value selects just
   * that row.
   */
  private void select(final int row) throws Exception {
    TestSupport.edt(new Runnable() {
      public void run() {
        if (row < 0) {
          table().clearSelection();
        } else {
          table().setRowSelectionInterval(row, row);
        }
      }
    });
  }

  private String viewAsset(int row) throws Exception {
    // The browser record is cleared first so the returned text holds only what this view sends.
    TestSupport.clearBrowser();
    select(row);
    TestSupport.menu("VIEW_ASSET_ACTION");
    return TestSupport.browser();
  }

  /** The tree as text: each node followed by its children in brackets. */
  private static String tree(TreeNode node) {
    String text = node.toString();
    if (node.getChildCount() > 0) {
      text += "[";
      for (int i = 0; i < node.getChildCount(); i++) {
        text += (i > 0 ? ", " : "") + tree(node.getChildAt(i));
      }
      text += "]";
    }
    return text;
  }

  private String metadata(int row) throws Exception {
    select(row);
    TestSupport.menu("VIEW_METADATA_ACTION");
    JFrame window = (JFrame) TestSupport.waitForWindow("Metadata");
    // The tree is read from its model root, so the text does not depend on which nodes are
    // expanded.
    String text = tree((TreeNode) ((JTree) TestSupport.find(window, JTree.class)).getModel().getRoot());
    // Disposing the window means each call leaves no Metadata window behind.
    window.dispose();
    return text;
  }

  @Test
  public void clearEmptiesTheTable() throws Exception {
    TestSupport.search(frame, "botany");
    // The search for "botany" yields four hits across both sources.
    assertEquals(4, table().getRowCount());
    TestSupport.menu("CLEAR_ACTION");
    assertEquals(0, table().getRowCount());
  }

  @Test
  public void sortOrdersTheRowsByNameAndTheirAssetsFollow() throws Exception {
    TestSupport.search(frame, "botany, light");
    TestSupport.menu("SORT_ASCENDING_ACTION");
    // names() adds ", " after every name, hence the trailing separator in the expected text.
    assertEquals("Botanic Garden Gate, Garden Diary, Herbal, Letters on Light, Light Through Glass, Physic Garden Plan, ",
        names());
    TestSupport.menu("SORT_DESCENDING_ACTION");
    assertEquals("Physic Garden Plan, Light Through Glass, Letters on Light, Herbal, Garden Diary, Botanic Garden Gate, ",
        names());
    // After the descending sort, rows 0 and 1 open the assets that belong to their new names,
    // which shows each asset moved with its row.
    assertEquals("http://example.org/maps/physic-garden\n", viewAsset(0));
    assertEquals("http://example.org/oxford/images/prism.jpg\n", viewAsset(1));
    PrintStream out = System.out;
    ByteArrayOutputStream printed = new ByteArrayOutputStream();
    // The SORT_BYtitle action prints a line to System.out. The test captures it in a buffer, and
    // the finally block restores System.out even if the menu call throws.
    System.setOut(new PrintStream(printed, true));
    try {
      TestSupport.menu("SORT_BYtitle");
    } finally {
      System.setOut(out);
    }
    assertEquals("Sort by title", printed.toString().trim());
  }

  @Test
  public void sortCarriesTheSavedResultsWithTheRows() throws Exception {
    TestSupport.search(frame, "botany");
    TestSupport.menu("SORT_DESCENDING_ACTION");
    final File file = new File(folder.getRoot(), "sorted.xml");
    TestSupport.edt(new Runnable() {
      public void run() {
        // Raising the event directly, with a raiser that supplies the file name, saves without
        // going through a file chooser.
        new SaveAsResultSetEvent(new SaveAsResultSetRaiser() {
          public String getFilename() {
            return file.getPath();
          }
        }).raise();
      }
    });
    // The regex collects each asset element's name attribute in file order, which must equal the
    // table order after the sort.
    Matcher matcher = Pattern.compile("<asset[^>]* name=\"([^\"]*)\"").matcher(new String(Files.readAllBytes(file.toPath())));
    String saved = "";
    while (matcher.find()) {
      saved += matcher.group(1) + ", ";
    }
    assertEquals(names(), saved);
  }

  @Test
  public void viewAssetOpensTheSelectedHitOrAlerts() throws Exception {
    TestSupport.search(frame, "botany");
    assertEquals("http://example.org/oxford/texts/herbal\n", viewAsset(0));
    assertEquals("http://example.org/archive/garden-diary\n", viewAsset(2));
    TestSupport.Recorder alerts = TestSupport.record(AlertEvent.class);
    // With no row selected, View Asset raises an alert instead of opening anything.
    select(-1);
    TestSupport.menu("VIEW_ASSET_ACTION");
    assertEquals("Nothing is selected.", ((AlertRaiser) alerts.last().getSource()).getAlertMessage());
  }

  @Test
  public void viewAssetUsesTheViewerConfiguredForTheHitsType() throws Exception {
    Settings settings = Settings.getInstance();
    int image = 0;
    // Finds the index of the asset viewer type whose keyword is "image".
    while (!settings.getAssetViewerTypes()[image].getKeyword().equals("image")) {
      image++;
    }
    // The configured class name is kept so the finally block can put it back at the same index.
    String configured = settings.getAssetViewerAt(image);
    settings.removeAssetViewerAt(image);
    settings.insertAssetViewerAt(ImageViewer.class.getName(), image);
    try {
      TestSupport.search(frame, "botany, harbour");
      // Rows 4 and 1 are image hits. Each View Asset on them should reach ImageViewer, which
      // records their display names in that order.
      assertEquals("Harbour Photograph", table().getValueAt(4, 2));
      select(4);
      TestSupport.menu("VIEW_ASSET_ACTION");
      assertEquals("Botanic Garden Gate", table().getValueAt(1, 2));
      select(1);
      TestSupport.menu("VIEW_ASSET_ACTION");
      assertEquals("[Harbour Photograph, Botanic Garden Gate]", ImageViewer.viewed.toString());
    } finally {
      settings.removeAssetViewerAt(image);
      settings.insertAssetViewerAt(configured, image);
    }
  }

  @Test
  public void viewMetadataShowsTheRecordsPartsAndValues() throws Exception {
    TestSupport.search(frame, "botany");
    // Each hit is expected to have one Dublin Core record with Subject, Date and Creator parts,
    // each holding one value.
    assertEquals("Herbal[Dublin Core[Subject[Botany], Date[1597], Creator[John Gerard]]]", metadata(0));
    assertEquals("Garden Diary[Dublin Core[Subject[Botany], Date[1851], Creator[Mary Hale]]]", metadata(2));
  }
}
