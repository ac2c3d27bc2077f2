/*
 * Walks a Vector of parts from front to back with an index that only moves forward, so each
 * iterator can be used once.
 */
package evrenex.resultset;

import java.util.Vector;

import org.osid.repository.RepositoryException;

/**
 * Iterates over the parts of a Vector.
 */
public class PartIterator implements org.osid.repository.PartIterator {
    private Vector vector = null;
    private int    i      = 0;

    /**
     * Keeps the record's own Vector, so parts created later are still returned.
     */
    PartIterator(Vector vector) {
        this.vector = vector;
    }

    public boolean hasNextPart() throws RepositoryException {
        return i < vector.size();
    }

    public org.osid.repository.Part nextPart() throws RepositoryException {
        if (i >= vector.size()) {
            throw new RepositoryException("No more parts");
        }
        return (org.osid.repository.Part)vector.elementAt(i++);
    }
}
