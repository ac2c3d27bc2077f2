/*
 * Checks the Configuration singleton's loaded values, localization, type and color conversion,
 * adjuster lookup, event raising and saving. The instance is loaded once before all tests, so
 * every test shares that state, including adjusters added by earlier tests; windows are closed
 * after each test.
 */
package evrenex;

import static evrenex.TestSupport.*;
import static org.junit.Assert.*;

import evrenex.event.PoolChangedEvent;

import java.awt.Color;
import java.io.File;
import java.nio.file.Files;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;

import osid.shared.Type;

public class ConfigurationTest {
  private static Configuration configuration = Configuration.getInstance();

  @BeforeClass
  public static void loadConfiguration() {
    configuration.load();
  }

  @After
  public void tearDown() throws Exception {
    closeWindows();
  }

  @Test
  public void loadReadsTheClassPathFileAndLocalizes() throws Exception {
    assertEquals(640, configuration.getWindowWidth());
    assertEquals("./data/", configuration.getDataDirectory());
    assertEquals("evrenex.resultset", configuration.getResultSetImplementation());
    assertEquals("About FedSearch", configuration.localize("ABOUT_TITLE"));
    // A key without a localization comes back unchanged.
    assertEquals("NO_SUCH_KEY", configuration.localize("NO_SUCH_KEY"));
  }

  @Test
  public void loadKeepsTheLogFormatAndPriorityTypesApart() {
    // Two separate types must keep their own keywords, "plain" and "normal".
    assertEquals("plain", configuration.getLogFormatType().getKeyword());
    assertEquals("normal", configuration.getLogPriorityType().getKeyword());
  }

  @Test
  public void anAddedCriteriaAdjusterIsFoundByPackageAndRepository() {
    // Adjusters are looked up by the package and repository id pair they were added under.
    configuration.addCriteriaAdjuster(new SearchRulesTest.Adjuster(), "standin.osid.dr", new standin.osid.shared.StringId("archive"));
    assertTrue(configuration.getCriteriaAdjuster("standin.osid.dr", new standin.osid.shared.StringId("archive")) instanceof SearchRulesTest.Adjuster);
  }

  @Test
  public void typesAndColorsConvertFromAndToStrings() {
    // The string form uses "/" and the order domain, authority, keyword.
    Type type = configuration.stringToType("repository/mit.edu/keyword");
    assertEquals("repository mit.edu keyword", type.getDomain() + " " + type.getAuthority() + " " + type.getKeyword());
    assertEquals("repository/mit.edu/keyword", configuration.typeToString(type));
    // Color.toString output must parse back to an equal color.
    assertEquals(new Color(255, 0, 128), configuration.stringToColor(new Color(255, 0, 128).toString()));
  }

  @Test
  public void raisePoolChangedReachesItsHandlers() throws Exception {
    Recorder recorder = record(PoolChangedEvent.class);
    configuration.raisePoolChanged();
    // One raise must give exactly one recorded event.
    assertEquals(1, recorder.events.size());
  }

  @Test
  public void saveWritesTheConfigurationInTheWorkingDirectory() throws Exception {
    // save writes into the working directory; finally removes the file even when the check fails.
    File file = new File("fedsearch.configuration");
    try {
      configuration.save();
      assertTrue(new String(Files.readAllBytes(file.toPath())).contains("window_width=640"));
    } finally {
      file.delete();
    }
  }
}
