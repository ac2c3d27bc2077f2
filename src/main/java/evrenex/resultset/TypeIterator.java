/*
 * Walks a Vector of types from front to back with an index that only moves forward, so each
 * iterator can be used once; it fails with SharedException once exhausted.
 */
package evrenex.resultset;

import java.util.Vector;

import org.osid.shared.SharedException;

/**
 * Iterates over the types of a Vector.
 */
public class TypeIterator implements org.osid.shared.TypeIterator {
    private Vector vector = null;
    private int    i      = 0;

    TypeIterator(Vector vector) {
        this.vector = vector;
    }

    public boolean hasNextType() throws SharedException {
        return i < vector.size();
    }

    public org.osid.shared.Type nextType() throws SharedException {
        if (i >= vector.size()) {
            throw new SharedException("No more types");
        }
        return (org.osid.shared.Type)vector.elementAt(i++);
    }
}
