/*
 * Wraps a map and a Type as an OSID Properties object: getKeys copies the current key set into a
 * Vector for an ObjectIterator, getProperty reads values from the map, and getType returns the
 * stored type.
 */
package evrenex.util;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

import org.osid.shared.Properties;
import org.osid.shared.SharedException;
import org.osid.shared.Type;

public class SharedProperties
    implements Properties {
  ////////////////
  // attributes //
  private Map map = new HashMap();
  private Type type = new Type2("mit.edu", "shared", "empty");


  //////////////////////////
  // access / modification /

  public SharedProperties()
      throws SharedException {
  }

  /**
   * Keeps the given map by reference, so later changes the caller makes to it show up here.
   */
  public SharedProperties(Map map, Type type)
      throws SharedException {
    this.map = map;
    this.type = type;
  }

  public org.osid.shared.ObjectIterator getKeys()
      throws SharedException {
    return new ObjectIterator(new Vector(map.keySet()));
  }

  public Serializable getProperty(Serializable key)
      throws SharedException {
    if (map.containsKey(key)) {
      return (Serializable) map.get(key);
    }
    else {
      throw new SharedException("Unknown key ");
    }
  }

  public Type getType()
      throws SharedException {
    return type;
  }

}
