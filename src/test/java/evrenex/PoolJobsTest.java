/*
 * Runs pool jobs against the main panels that setUp opens: adding the Oxford and Sample sources
 * from the menu, turning repositories on and off, and removing sources. Each result is checked in
 * up to three places: the pool panel's check boxes as rendered by boxes, the search type combo
 * box, and the Pool held by GUIServices. Menu actions are triggered by their action names through
 * TestSupport.menu, and tearDown closes the windows after each test.
 */
package evrenex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Window;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.osid.shared.Type;

import evrenex.event.AlertEvent;
import evrenex.event.AlertRaiser;
import evrenex.searcheditor.SearchTypeComboBox;
import evrenex.ui.GUIServices;
import evrenex.util.UtilityServices;

/** Jobs 2 to 4: adding sources, including repositories, removing sources. */
public class PoolJobsTest {
  private JFrame frame;

  @Before
  public void setUp() throws Exception {
    frame = TestSupport.mainPanels();
  }

  @After
  public void tearDown() throws Exception {
    TestSupport.closeWindows();
  }

  private PoolPanel poolPanel() {
    return (PoolPanel) TestSupport.find(frame, PoolPanel.class);
  }

  /**
   * Joins the combo items with single spaces and trims the end. An empty combo gives "", and two
   * types give for example "Keyword Title".
   */
  private String searchTypes() {
    JComboBox combo = TestSupport.searchTypes(frame);
    StringBuffer buffer = new StringBuffer();
    for (int i = 0; i < combo.getItemCount(); i++) {
      buffer.append(combo.getItemAt(i)).append(' ');
    }
    return buffer.toString().trim();
  }

  private Pool pool() {
    return GUIServices.getInstance().getPool();
  }

  @Test
  public void addSourcesListsRepositoriesWithIconsAndSearchTypes() throws Exception {
    TestSupport.menu("ADD_REPOSITORY_ACTION_0");
    assertEquals("Keyword Title", searchTypes());
    TestSupport.menu("ADD_REPOSITORY_ACTION_1");
    assertEquals("Oxford Texts on\nOxford Images on\nSample Archive on\nSample Maps on\n", TestSupport.boxes(poolPanel()));
    // The type list after the Sample source joins is the same as with Oxford alone.
    assertEquals("Keyword Title", searchTypes());
    StringBuffer icons = new StringBuffer();
    // Each repository row is expected to have one label whose ImageIcon description ends in a file
    // name. Only the part after the last slash is compared, in pool order.
    for (JLabel label : TestSupport.findAll(poolPanel(), JLabel.class)) {
      String icon = ((ImageIcon) label.getIcon()).getDescription();
      icons.append(icon.substring(icon.lastIndexOf('/') + 1)).append(' ');
    }
    assertEquals("repository.png image.png repository.png map.png ", icons.toString());
    assertFalse(TestSupport.text(poolPanel()).contains("No repositories"));
  }

  @Test
  public void checkBoxAndSelectAllOrNoneSetIncludedRepositories() throws Exception {
    TestSupport.menu("ADD_REPOSITORY_ACTION_0");
    // Clearing the changed flag first lets the assert below show that the check box click alone
    // marks the pool changed.
    pool().setChanged(false);
    TestSupport.edt(new Runnable() {
      public void run() {
        ((JCheckBox) TestSupport.find(poolPanel(), JCheckBox.class)).doClick();
      }
    });
    // The first check box in the panel is Oxford Texts, so only that box turns off, and its
    // repository's included flag follows it.
    assertEquals("Oxford Texts off\nOxford Images on\n", TestSupport.boxes(poolPanel()));
    assertFalse(pool().getSources()[0].getRepositories()[0].isIncluded());
    assertTrue(pool().isChanged());
    TestSupport.menu("SELECT_NONE_ACTION");
    assertEquals("Oxford Texts off\nOxford Images off\n", TestSupport.boxes(poolPanel()));
    // With no repository included, the search type list is empty.
    assertEquals("", searchTypes());
    TestSupport.menu("SELECT_ALL_ACTION");
    assertEquals("Oxford Texts on\nOxford Images on\n", TestSupport.boxes(poolPanel()));
    assertTrue(pool().getSources()[0].getRepositories()[0].isIncluded());
    assertEquals("Keyword Title", searchTypes());
    // the same source added again: its box of the same name changes its own repository
    TestSupport.menu("ADD_REPOSITORY_ACTION_0");
    TestSupport.edt(new Runnable() {
      public void run() {
        // Element 2 is the third box, which is Oxford Texts of the second copy of the source. The
        // assert checks that sources[1], not sources[0], is the one whose repository is excluded.
        TestSupport.findAll(poolPanel(), JCheckBox.class).elementAt(2).doClick();
      }
    });
    assertEquals("Oxford Texts on\nOxford Images on\nOxford Texts off\nOxford Images on\n", TestSupport.boxes(poolPanel()));
    assertFalse(pool().getSources()[1].getRepositories()[0].isIncluded());
  }

  @Test
  public void alwaysAndNeverSearchTypesOfTheSettingsJoinAndLeaveTheList() throws Exception {
    Settings settings = Settings.getInstance();
    // The always type joins the list and the never type removes Title, leaving Keyword plus the
    // always type. The finally block removes both so later tests see Settings as before.
    settings.addAlwaysSearchType("repository/mit.edu/fulltext");
    settings.addNeverSearchType("repository/mit.edu/title");
    try {
      TestSupport.menu("ADD_REPOSITORY_ACTION_0");
      assertEquals("Keyword repository/mit.edu/fulltext", searchTypes());
      // getSearchTypes returns the Type objects in list order, so types[1] is the added always
      // type, rendered here through type2ToString.
      Type[] types = ((SearchTypeComboBox) TestSupport.find(frame, SearchTypeComboBox.class)).getSearchTypes();
      assertEquals(2, types.length);
      assertEquals("repository/mit.edu/fulltext", UtilityServices.type2ToString(types[1]));
    } finally {
      settings.removeAlwaysSearchType("repository/mit.edu/fulltext");
      settings.removeNeverSearchType("repository/mit.edu/title");
    }
  }

  @Test
  public void removeTakesTheSelectedSourceOutOrAlerts() throws Exception {
    TestSupport.menu("ADD_REPOSITORY_ACTION_0");
    TestSupport.menu("ADD_REPOSITORY_ACTION_1");
    // The recorder is created before Remove is clicked, so last() holds the alert from that click.
    final TestSupport.Recorder alerts = TestSupport.record(AlertEvent.class);
    TestSupport.menu("REMOVE_REPOSITORY_ACTION");
    final Window chooser = TestSupport.waitForWindow("Remove Sources");
    final JList list = (JList) TestSupport.find(chooser, JList.class);
    assertEquals(2, list.getModel().getSize());
    assertEquals("Oxford (OSID 2)", list.getModel().getElementAt(0));
    assertEquals("Sample (OSID 1)", list.getModel().getElementAt(1));
    JButton button = null;
    for (JButton b : TestSupport.findAll(chooser, JButton.class)) {
      // Keeps the last button whose text is Remove, or null when there is none.
      button = "Remove".equals(b.getText()) ? b : button;
    }
    final JButton remove = button;
    TestSupport.edt(new Runnable() {
      public void run() {
        remove.doClick();
      }
    });
    // Clicking Remove with nothing selected raises an alert and leaves the chooser open. Selecting
    // index 0 (Oxford) and clicking again closes the chooser and leaves only the Sample source.
    assertEquals("Nothing is selected.", ((AlertRaiser) alerts.last().getSource()).getAlertMessage());
    assertTrue(chooser.isShowing());
    TestSupport.edt(new Runnable() {
      public void run() {
        list.setSelectedIndex(0);
        remove.doClick();
      }
    });
    assertFalse(chooser.isShowing());
    assertEquals(1, pool().getSources().length);
    assertEquals("Sample Archive on\nSample Maps on\n", TestSupport.boxes(poolPanel()));
  }
}
