package evrenex.util;

/**
 * An OSID 1 type.
 */
public class Type
    extends osid.shared.Type {

  public Type(String domain, String authority, String keyword, String description) {
    super(domain, authority, keyword, description);
  }

  public Type(String domain, String authority, String keyword) {
    super(domain, authority, keyword);
  }

  /**
   * Convert an OSID 1 type into an OSID 2 type with the same parts.
   *
   * @param type The OSID 1 type.
   * @return The OSID 2 type, or null for no type.
   */
  public static org.osid.shared.Type toType2(osid.shared.Type type) {
    if (type == null) {
      return null;
    }
    return new Type2(type.getAuthority(), type.getDomain(), type.getKeyword(), type.getDescription());
  }
}
