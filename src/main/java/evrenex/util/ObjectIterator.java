/*
 * Walks a Vector by index from zero and reads its size on each call, so elements appended later
 * are still returned.
 */
package evrenex.util;

import java.io.Serializable;
import java.util.Vector;

import org.osid.shared.SharedException;

/**
 * Iterates over the elements of a Vector.
 */
public class ObjectIterator
    implements org.osid.shared.ObjectIterator {
  private Vector vector = null;
  private int i = 0;

  public ObjectIterator(Vector vector) {
    this.vector = vector;
  }

  public boolean hasNextObject()
      throws SharedException {
    return i < vector.size();
  }

  public Serializable nextObject()
      throws SharedException {
    // Past the end this throws SharedException instead of the Vector's index exception.
    if (i >= vector.size()) {
      throw new SharedException("No more objects");
    }
    // Elements must be Serializable or this cast fails.
    return (Serializable) vector.elementAt(i++);
  }
}
