package evrenex.util;

/**
 * Opens a URL with the platform's browser command.
 */
public class BrowserLauncher {

  /**
   * Open the URL.
   *
   * @param url The URL.
   */
  public static void openURL(String url) throws Exception {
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
