/*
 * Checks that Settings.load creates the data and result-set directories it reads from the user
 * settings.
 */
package evrenex;

import static org.junit.Assert.assertTrue;

import java.io.File;

import org.junit.Test;

/** Settings.load on user settings other than the shipped ones. */
public class SettingsTest {
  @Test
  public void loadCreatesTheDirectoriesWhereItsPathsPoint() {
    // The child is deleted before its parent, since a directory can only be deleted when empty.
    new File("target/settings-data/results").delete();
    new File("target/settings-data").delete();
    Settings settings = Settings.getInstance();
    settings.load("directories.properties", "evrenex.properties");
    assertTrue(new File(settings.getDataDirectory()).isDirectory());
    assertTrue(new File(settings.getResultSetDirectory()).isDirectory());
    assertTrue(settings.getResultSetDirectory().endsWith("settings-data/results/"));
  }
}
