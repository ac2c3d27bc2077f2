package evrenex.util;

import evrenex.Settings;

import java.io.FileInputStream;
import java.util.Properties;
import java.util.StringTokenizer;

import org.osid.shared.Type;

/**
 * Static services shared by the program: localization and the string form of types.
 */
public class UtilityServices {
  /**
   * The localizations of the file named by the settings, read again when that name changes.
   */
  private static Properties localizationProperties = null;
  private static String localizationFile = null;

  /**
   * Get the localization for the specified input.
   *
   * @param in The key of the text.
   * @return The localized text, or the key itself when there is none.
   */
  public static synchronized String localize(String in) {
    String file = Settings.getInstance().getLocalizationFile();
    if (file == null) {
      return in;
    }
    if (!file.equals(localizationFile)) {
      localizationFile = file;
      localizationProperties = new Properties();
      try {
        FileInputStream fis = new FileInputStream(file);
        localizationProperties.load(fis);
        fis.close();
      } catch (Throwable t) {
        System.out.println("Failed to load localizations " + file);
      }
    }
    String localization = localizationProperties.getProperty(in);
    if (localization == null) {
      return in;
    }
    return localization;
  }

  /**
   * Convert a type into its string form: domain, authority and keyword joined by the delimiter.
   *
   * @param type The type.
   * @return The string form, or "" for no type.
   */
  public static String type2ToString(Type type) {
    if (type == null) {
      return "";
    }
    String delimiter = Settings.getInstance().getTypeAsStringDelimiter();
    return type.getDomain() + delimiter + type.getAuthority() + delimiter + type.getKeyword();
  }

  /**
   * Convert the string form of a type back into a Type.
   *
   * @param typeString The string form.
   * @return The Type, with an empty description.
   */
  public static Type stringToType2(String typeString) {
    String domain = "";
    String authority = "";
    String keyword = "";
    StringTokenizer st = new StringTokenizer(typeString, Settings.getInstance().getTypeAsStringDelimiter());
    int tokenCount = 0;
    while (st.hasMoreTokens()) {
      String token = st.nextToken();
      if (tokenCount == 0) {
        domain = token;
      } else if (tokenCount == 1) {
        authority = token;
      } else if (tokenCount == 2) {
        keyword = token;
      }
      tokenCount++;
    }
    return new Type2(authority, domain, keyword, "");
  }
}
