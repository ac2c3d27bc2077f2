/*
 * Makes the OSID Type constructors callable from this package by passing each argument set
 * straight to the superclass.
 */
package evrenex.util;

import org.osid.shared.Type;

public class Type2
    extends Type {

  public Type2(String authority,
              String domain,
              String keyword,
              String description) {
    super(authority,
          domain,
          keyword,
          description);
  }

  public Type2(String authority, String domain, String keyword) {
    super(authority, domain, keyword);
  }

}
