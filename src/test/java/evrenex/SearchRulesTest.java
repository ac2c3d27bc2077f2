/*
 * Tests the rules under a search by calling SearchThread.run on the test thread, so status and
 * assets are set when it returns. The repositories come from one OSID 2 source and one OSID 1
 * source, loaded once for the class. The search helper chooses the SearchThread constructor by
 * which repository interface is present. It rebuilds the OSID 2 type as an evrenex.util.Type for
 * OSID 1. Tests that add criteria adjusters to Settings clear them in finally, except the lookup
 * test.
 */
package evrenex;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.Serializable;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

import org.junit.BeforeClass;
import org.junit.Test;

import evrenex.searcheditor.CriteriaAdjuster;
import evrenex.searcheditor.CriteriaAdjuster2;
import evrenex.searcheditor.StringCriteriaEditorTextArea;
import evrenex.util.SharedProperties;
import evrenex.util.Type2;

/** The rules searches rest on: criteria parsing and SearchThread. */
public class SearchRulesTest {
  /**
   * The same keyword type serves both OSID versions, since search converts it for OSID 1.
   */
  private static final org.osid.shared.Type KEYWORD = new Type2("mit.edu", "repository", "keyword", "Keyword");

  /**
   * Set once in setUpClass and shared by every test.
   */
  private static Repository oxfordTexts;
  private static Repository oxfordImages;
  private static Repository sampleArchive;

  /** Adjusts any criteria to "herbal" for OSID 2 and to "ship" for OSID 1. */
  public static class Adjuster implements CriteriaAdjuster, CriteriaAdjuster2 {
    /**
     * The OSID 2 overload; its constant result shows which overload ran: "herbal" finds Herbal in
     * Oxford Texts.
     */
    public Serializable adjust(Serializable searchCriteria, org.osid.shared.Type searchType) {
      return "herbal";
    }

    /**
     * The OSID 1 overload; "ship" finds Ship Log in Sample Archive.
     */
    public Serializable adjust(Serializable searchCriteria, osid.shared.Type searchType) {
      return "ship";
    }
  }

  @BeforeClass
  public static void setUpClass() throws Exception {
    TestSupport.load();
    // Index 0 is taken as the texts repository and index 1 as the images repository.
    Repository[] oxford = new Source("ocus.osid.repository.rliOxford", "Oxford (OSID 2)").getRepositories();
    oxfordTexts = oxford[0];
    oxfordImages = oxford[1];
    sampleArchive = new Source("standin.osid.dr", "Sample (OSID 1)").getRepositories()[0];
  }

  private static SearchThread search(Repository repository, Serializable criteria, org.osid.shared.Type type) {
    // The OSID 2 constructor takes a properties argument last, null here; the OSID 1 one takes
    // none.
    SearchThread thread = repository.getOSIDRepository() != null
        ? new SearchThread(repository.getOSIDRepository(), "p", 0, criteria, type, null)
        : new SearchThread(repository.getOSIDDigitalRepository(), "p", 0, criteria,
            new evrenex.util.Type(type.getDomain(), type.getAuthority(), type.getKeyword(), type.getDescription()));
    thread.run();
    return thread;
  }

  private static Serializable[] criteria(String text) {
    StringCriteriaEditorTextArea editor = new StringCriteriaEditorTextArea();
    editor.setText(text);
    return editor.getCriteria();
  }

  @Test
  public void criteriaAreSplitAtCommasAndTrimmed() {
    // Pieces are trimmed, empty pieces between commas are dropped, and empty text gives null
    // rather than an empty array.
    assertArrayEquals(new Serializable[] {"a", "b", "c"}, criteria("a, b ,c"));
    assertArrayEquals(new Serializable[] {"a", "b"}, criteria("a,,b"));
    assertNull(criteria(""));
  }

  @Test
  public void aStoppedThreadReportsNoAssets() {
    SearchThread thread = search(oxfordTexts, "herbal", KEYWORD);
    // Status 2 follows a completed search that found one asset. After setStatus(3), assets, count
    // and repositories all report empty even though that asset was found.
    assertEquals(2, thread.getStatus());
    assertEquals(1, thread.getAssets().size());
    thread.setStatus(3);
    assertEquals(0, thread.getAssets().size());
    assertEquals(0, thread.getAssetsFound());
    assertEquals(0, thread.getRepositories().size());
  }

  @Test
  public void aFailedSearchGetsStatus4AndItsMessage() {
    // An unknown search type ends with status 4, and the repository's exception message is kept.
    SearchThread thread = search(oxfordTexts, "herbal", new Type2("mit.edu", "repository", "nosuch", "No such"));
    assertEquals(4, thread.getStatus());
    assertEquals("unknown search type", thread.getExceptionMessage());
  }

  @Test
  public void anAdjusterConfiguredForARepositoryAdjustsItsCriteria() throws Exception {
    Settings settings = Settings.getInstance();
    // Repository ids and adjuster class names are added in pairs, id then class.
    settings.addCriteriaAdjRepositoryId("rliOxford.texts");
    settings.addCriteriaAdj(Adjuster.class.getName());
    settings.addCriteriaAdjRepositoryId("standin.archive");
    settings.addCriteriaAdj(Adjuster.class.getName());
    try {
      // "unmatched" finds nothing by itself, so these hits show the adjuster replaced the
      // criteria. Oxford Images has no adjuster and finds nothing.
      assertEquals("Herbal", ((org.osid.repository.Asset) search(oxfordTexts, "unmatched", KEYWORD).getAssets().get(0))
          .getDisplayName());
      assertEquals("Ship Log", ((osid.dr.Asset) search(sampleArchive, "unmatched", KEYWORD).getAssets().get(0))
          .getDisplayName());
      assertEquals(0, search(oxfordImages, "unmatched", KEYWORD).getAssets().size());
    } finally {
      settings.removeAllCriteriaAdjRepositoryIds();
      settings.removeAllCriteriaAdjs();
    }
  }

  @Test
  public void anAddedCriteriaAdjusterIsFoundByPackageAndRepository() throws Exception {
    Settings settings = Settings.getInstance();
    org.osid.shared.Id id = oxfordTexts.getOSIDRepository().getId();
    // Stored under the package name and the repository Id, the same pair used to look it up.
    settings.addCriteriaAdjuster(new Adjuster(), "ocus.osid.repository.rliOxford", id);
    assertTrue(settings.getCriteriaAdjuster("ocus.osid.repository.rliOxford", id) instanceof Adjuster);
  }

  @Test
  public void anOsid2SearchPassesTheCallersProperties() throws Exception {
    final org.osid.repository.Repository texts = oxfordTexts.getOSIDRepository();
    final Object[] passed = new Object[1];
    // The proxy forwards every call to the real repository and records the third argument of
    // getAssetsBySearch.
    org.osid.repository.Repository recording = (org.osid.repository.Repository) Proxy.newProxyInstance(
        getClass().getClassLoader(), new Class[] { org.osid.repository.Repository.class }, new InvocationHandler() {
          public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
            if (method.getName().equals("getAssetsBySearch")) {
              passed[0] = args[2];
            }
            return method.invoke(texts, args);
          }
        });
    SharedProperties properties = new SharedProperties();
    SearchThread thread = new SearchThread(recording, "p", 0, "herbal", KEYWORD, properties);
    thread.run();
    assertEquals(2, thread.getStatus());
    // assertSame requires the very instance given to the constructor, not an equal copy.
    assertSame(properties, passed[0]);
  }
}
