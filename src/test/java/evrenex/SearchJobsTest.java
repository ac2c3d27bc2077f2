/*
 * Tests the search jobs against the main window's panels from TestSupport.mainPanels, with two
 * repository sources added by menu commands before each test and every window closed after it. The
 * tests act through the search-type combo box, the criteria editor, the Search button and the
 * Search menu commands. They then read the results table, the recorded events and the editor's
 * titled border. The editor test changes the Settings singleton and puts the old entry back in a
 * finally block, so later tests see the configured editor.
 */
package evrenex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import java.io.Serializable;

import javax.swing.ImageIcon;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JTable;
import javax.swing.border.TitledBorder;
import javax.swing.table.TableModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import evrenex.event.AlertEvent;
import evrenex.event.AlertRaiser;
import evrenex.event.SearchesCompletedEvent;
import evrenex.searcheditor.CriteriaEditor;
import evrenex.searcheditor.StringCriteriaEditorTextArea;
import mit.swing.xJPanel;

/** Jobs 5 to 7: choosing a search type, searching, the Search menu. */
public class SearchJobsTest {
  /**
   * Set by setUp and read by rows, selectType and each test, so every test searches the same
   * freshly built pool.
   */
  private JFrame frame;

  /** A criteria editor configured for Title in the test. */
  public static class TitleEditor extends xJPanel implements CriteriaEditor {
    public Serializable[] getCriteria() {
      return null;
    }
  }

  @Before
  public void setUp() throws Exception {
    frame = TestSupport.mainPanels();
    // Both add-repository commands must run before any search: the expected hits come from four
    // repositories, Oxford Texts, Oxford Images, Sample Archive and Sample Maps.
    TestSupport.menu("ADD_REPOSITORY_ACTION_0");
    TestSupport.menu("ADD_REPOSITORY_ACTION_1");
  }

  @After
  public void tearDown() throws Exception {
    TestSupport.closeWindows();
  }

  /** The rows of the results table, one a line: repository|name|description. */
  private static String rows(JFrame frame) {
    // Columns are 0 icon, 1 repository, 2 name, 3 description; column 0 is left out here and read
    // apart for its icon file names.
    TableModel model = ((JTable) TestSupport.find(frame, JTable.class)).getModel();
    StringBuffer buffer = new StringBuffer();
    // An empty table gives "", which the no-hits test compares against.
    for (int i = 0; i < model.getRowCount(); i++) {
      buffer.append(model.getValueAt(i, 1)).append('|').append(model.getValueAt(i, 2)).append('|')
          .append(model.getValueAt(i, 3)).append('\n');
    }
    return buffer.toString();
  }

  private void selectType(final String type) throws Exception {
    // The selection runs on the event-dispatching thread and the call waits, so the editor swap is
    // done before the assertions run.
    TestSupport.edt(new Runnable() {
      public void run() {
        JComboBox combo = TestSupport.searchTypes(frame);
        combo.setSelectedItem(type);
      }
    });
  }

  @Test
  public void choosingASearchTypeSetsItsCriteriaEditor() throws Exception {
    Settings settings = Settings.getInstance();
    int title = 0;
    // Finds the position of the "title" editor type; if no type has that keyword, the index runs
    // past the array and the test fails there.
    while (!settings.getCriteriaEditorTypes()[title].getKeyword().equals("title")) {
      title++;
    }
    // The configured class name is kept, then replaced at the same index, so each position still
    // matches its search type.
    String configured = settings.getCriteriaEditorAt(title);
    settings.removeCriteriaEditorAt(title);
    settings.insertCriteriaEditorAt(TitleEditor.class.getName(), title);
    try {
      CriteriaManager manager = (CriteriaManager) TestSupport.find(frame, CriteriaManager.class);
      selectType("Title");
      assertNotNull(TestSupport.find(manager, TitleEditor.class));
      assertNull(TestSupport.find(manager, StringCriteriaEditorTextArea.class));
      // Switching back to Keyword must remove the title editor again, not just add the text area.
      selectType("Keyword");
      assertNull(TestSupport.find(manager, TitleEditor.class));
      assertNotNull(TestSupport.find(manager, StringCriteriaEditorTextArea.class));
    } finally {
      // Restored even if an assertion fails, since Settings is shared with every later test.
      settings.removeCriteriaEditorAt(title);
      settings.insertCriteriaEditorAt(configured, title);
    }
  }

  @Test
  public void searchListsTheHitsOfEveryCriterionInEveryRepository() throws Exception {
    TestSupport.Recorder completed = TestSupport.record(SearchesCompletedEvent.class);
    // The comma splits this into two criteria. The expected rows fix the order as well as the
    // content. Descriptions longer than 27 characters show their first 27 and "...", e.g.
    // "Illustrated herbal describi...".
    TestSupport.search(frame, "botany, light");
    assertEquals("Oxford Texts|Herbal|Illustrated herbal describi...\n"
        + "Oxford Images|Botanic Garden Gate|Print of the Danby Gateway\n"
        + "Sample Archive|Garden Diary|Diary of a kitchen garden\n"
        + "Sample Maps|Physic Garden Plan|Plan of beds in a physic ga...\n"
        + "Oxford Texts|Letters on Light|Collected letters on optics...\n"
        + "Oxford Images|Light Through Glass|Photograph of sunlight spli...\n", rows(frame));
    // This two-criterion search is expected to raise two completion events.
    assertEquals(2, completed.events.size());
    TableModel model = ((JTable) TestSupport.find(frame, JTable.class)).getModel();
    StringBuffer icons = new StringBuffer();
    for (int i = 0; i < 4; i++) {
      String icon = ((ImageIcon) model.getValueAt(i, 0)).getDescription();
      // The icon's description holds a path; only the part after the last '/' is kept, so a path
      // ending in "/text.png" gives "text.png".
      icons.append(icon.substring(icon.lastIndexOf('/') + 1)).append(' ');
    }
    assertEquals("text.png image.png text.png map.png ", icons.toString());
  }

  @Test
  public void searchWithoutHitsAlertsAndEmptyCriteriaStartNoSearch() throws Exception {
    TestSupport.Recorder completed = TestSupport.record(SearchesCompletedEvent.class);
    TestSupport.Recorder alerts = TestSupport.record(AlertEvent.class);
    // Empty text parses to no criteria, so no search starts and neither event is raised.
    TestSupport.search(frame, "");
    assertEquals(0, completed.events.size() + alerts.events.size());
    // "zzzz" completes once with no hits and raises one alert.
    TestSupport.search(frame, "zzzz");
    assertEquals(1, completed.events.size());
    assertEquals("No assets were found.", ((AlertRaiser) alerts.last().getSource()).getAlertMessage());
    assertEquals("", rows(frame));
  }

  @Test
  public void searchMenuNamesTheModeInTheEditorBorder() throws Exception {
    StringCriteriaEditorTextArea editor = (StringCriteriaEditorTextArea) TestSupport.find(frame, StringCriteriaEditorTextArea.class);
    assertEquals("Search Criteria", ((TitledBorder) editor.getBorder()).getTitle());
    // Each menu command retitles the border of the same editor instance, so one lookup serves all
    // four checks.
    TestSupport.menu("SEARCH_TITLE_ACTION");
    assertEquals("Title Search", ((TitledBorder) editor.getBorder()).getTitle());
    TestSupport.menu("SEARCH_KEYWORD_ACTION");
    assertEquals("Keyword Search", ((TitledBorder) editor.getBorder()).getTitle());
    TestSupport.menu("SEARCH_FULLTEXT_ACTION");
    assertEquals("Full Text Search", ((TitledBorder) editor.getBorder()).getTitle());
  }
}
