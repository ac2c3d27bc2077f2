/*
 * Walks a Vector of repositories from front to back with an index that only moves forward, so each
 * iterator can be used once; it fails once exhausted.
 */
package evrenex.resultset;

import java.util.Vector;

import org.osid.repository.RepositoryException;

/**
 * Iterates over the repositories of a Vector.
 */
public class RepositoryIterator implements org.osid.repository.RepositoryIterator {
    private Vector vector = null;
    private int    i      = 0;

    /**
     * Keeps the caller's Vector rather than a copy.
     */
    RepositoryIterator(Vector vector) {
        this.vector = vector;
    }

    public boolean hasNextRepository() throws RepositoryException {
        return i < vector.size();
    }

    public org.osid.repository.Repository nextRepository() throws RepositoryException {
        if (i >= vector.size()) {
            throw new RepositoryException("No more repositories");
        }
        return (org.osid.repository.Repository)vector.elementAt(i++);
    }
}
