package evrenex.util;

import java.io.File;

/**
 * Opens a URL with the platform's browser command.
 */
public class BrowserLauncher {

  /**
   * Open the URL. A file URL with a relative path is made absolute first.
   *
   * @param url The URL.
   */
  public static void openURL(String url) throws Exception {
    if (url.startsWith("file://") && !url.startsWith("file:///")) {
      url = new File(url.substring(7)).getCanonicalFile().toURI().toString();
    }
    String os = System.getProperty("os.name");
    String[] command;
    if (os.startsWith("Mac")) {
      command = new String[] { "open", url };
    } else if (os.startsWith("Windows")) {
      command = new String[] { "rundll32", "url.dll,FileProtocolHandler", url };
    } else {
      command = new String[] { "xdg-open", url };
    }
    Runtime.getRuntime().exec(command);
  }
}
