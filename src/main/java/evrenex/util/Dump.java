/*
 * Writes every loaded setting as a "name: value" line to standard output, ending with one line per
 * repository package paired with its display name by index.
 */
package evrenex.util;

import evrenex.Settings;

/**
 * Prints the loaded settings.
 */
public class Dump {
  private Settings settings = Settings.getInstance();

  public void dumpSettings() {
    print("application title", settings.getApplicationTitle());
    print("root directory", settings.getRootDirectory());
    print("data directory", settings.getDataDirectory());
    print("result set directory", settings.getResultSetDirectory());
    print("vue map directory", settings.getVueMapDirectory());
    print("localization file", settings.getLocalizationFile());
    print("help url", settings.getHelpURL());
    print("log file", settings.getLogFile());
    // Concatenating with "" turns the boolean into "true" or "false".
    print("debug mode", "" + settings.isDebugMode());
    // A 640 by 480 window prints "window: 640x480".
    print("window", settings.getWindowWidth() + "x" + settings.getWindowHeight());
    print("auto open pool", settings.getAutoOpenPool());
    print("default criteria editor", settings.getDefaultCriteriaEditor());
    print("default asset viewer", settings.getDefaultAssetViewer());
    print("id implementation", settings.getIdImplementation());
    print("shared implementation", settings.getSharedImplementation());
    print("result set implementation", settings.getResultSetImplementation());
    String[] packages = settings.getRepositoryPackages();
    String[] names = settings.getRepositoryDisplayNames();
    // Names are read by the same index, so the names array must be at least as long as packages or
    // this throws ArrayIndexOutOfBoundsException.
    for (int i = 0; i < packages.length; i++) {
      print("repository package " + i, packages[i] + " (" + names[i] + ")");
    }
  }

  private void print(String name, String value) {
    System.out.println(name + ": " + value);
  }
}
