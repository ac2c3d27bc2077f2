/*
 * Exports search results to a VUE map through the menus and checks the XML written: one node per
 * result row, labelled and pointing at the row's URL, with links chaining consecutive nodes.
 * export adds two sources, searches when criteria are given, picks "map" in the save dialog and
 * returns map.vue. elements turns each element of a tag into a string so whole lists can be
 * compared.
 */
package evrenex;

import static evrenex.TestSupport.*;
import static org.junit.Assert.*;

import evrenex.event.AlertEvent;
import evrenex.event.AlertRaiser;

import java.io.File;
import java.util.Vector;

import javax.swing.JFrame;
import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class ExportTest {
  @Rule
  public TemporaryFolder folder = new TemporaryFolder();

  @After
  public void tearDown() throws Exception {
    closeWindows();
  }

  /** Searches the Oxford (OSID 2) and Sample (OSID 1) sources and exports the hits to "map". */
  private File export(String criteria) throws Exception {
    JFrame frame = mainPanels();
    menu("ADD_REPOSITORY_ACTION_0");
    menu("ADD_REPOSITORY_ACTION_1");
    if (criteria != null) {
      search(frame, criteria);
    }
    menuLater("EXPORT_ACTION");
    // "map" has no dot, so the chooser appends ".vue".
    chooseFile("Save", new File(folder.getRoot(), "map"));
    return new File(folder.getRoot(), "map.vue");
  }

  /** "label spec" of each node, or "label head tail" of each link. */
  private static Vector elements(File map, String tag) throws Exception {
    NodeList list = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(map).getElementsByTagName(tag);
    Vector found = new Vector();
    for (int i = 0; i < list.getLength(); i++) {
      Element e = (Element) list.item(i);
      // A node reads the spec of its first resource child; a link reads its head and tail ids.
      found.addElement(tag.equals("node")
          ? e.getAttribute("label") + " " + ((Element) e.getElementsByTagName("resource").item(0)).getAttribute("spec")
          : e.getAttribute("label") + " " + e.getAttribute("head") + " " + e.getAttribute("tail"));
    }
    return found;
  }

  @Test
  public void exportWritesANodePerRowLinkedToTheNext() throws Exception {
    File map = export("garden");
    assertEquals("[Botanic Garden Gate http://example.org/oxford/images/danby-gateway.jpg,"
        + " Garden Diary http://example.org/archive/garden-diary,"
        + " Physic Garden Plan http://example.org/maps/physic-garden]", elements(map, "node").toString());
    // Three rows give two links, n1 to n2 and n2 to n3.
    assertEquals("[link n1 n2, link n2 n3]", elements(map, "link").toString());
  }

  @Test
  public void oneRowGivesOneNodeAndNoLink() throws Exception {
    File map = export("Radcliffe");
    assertEquals(1, elements(map, "node").size());
    // With one row there is no next node to link to.
    assertEquals(0, elements(map, "link").size());
  }

  @Test
  public void anEmptyTableAlertsAndWritesNoMap() throws Exception {
    Recorder alerts = record(AlertEvent.class);
    // Null criteria skip the search, so the result table stays empty.
    File map = export(null);
    assertEquals("The result set is empty.", ((AlertRaiser) alerts.last().getSource()).getAlertMessage());
    assertFalse(map.exists());
  }
}
