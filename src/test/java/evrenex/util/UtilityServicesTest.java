/*
 * Tests localization and the string form of OSID types, with the shipped settings loaded once.
 */
package evrenex.util;

import static org.junit.Assert.*;

import evrenex.TestSupport;

import org.junit.BeforeClass;
import org.junit.Test;
import org.osid.shared.Type;

public class UtilityServicesTest {
  @BeforeClass
  public static void load() {
    TestSupport.load();
  }

  @Test
  public void localizeGivesTheEnglishTextOrElseTheKey() {
    assertEquals("About FedSearch", UtilityServices.localize("ABOUT_TITLE"));
    // An unknown key comes back unchanged.
    assertEquals("NO_SUCH_KEY", UtilityServices.localize("NO_SUCH_KEY"));
  }

  @Test
  public void typesConvertToStringsAndBack() {
    Type type = new Type2("mit.edu", "asset", "image", "Image");
    // The description "Image" is not in the string, so the round trip is checked with isEqual.
    assertEquals("asset/mit.edu/image", UtilityServices.type2ToString(type));
    assertTrue(type.isEqual(UtilityServices.stringToType2("asset/mit.edu/image")));
    // null gives an empty string rather than an exception.
    assertEquals("", UtilityServices.type2ToString(null));
  }
}
