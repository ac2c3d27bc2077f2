/*
 * Walks a Vector of assets from front to back with an index that only moves forward, so each
 * iterator can be used once.
 */
package evrenex.resultset;

import java.util.Vector;

import org.osid.repository.RepositoryException;

/**
 * Iterates over the assets of a Vector.
 */
public class AssetIterator implements org.osid.repository.AssetIterator {
    private Vector vector = null;
    private int    i      = 0;

    /**
     * Keeps the caller's Vector rather than a copy, so elements added later are still returned.
     */
    AssetIterator(Vector vector) {
        this.vector = vector;
    }

    public boolean hasNextAsset() throws RepositoryException {
        return i < vector.size();
    }

    public org.osid.repository.Asset nextAsset() throws RepositoryException {
        if (i >= vector.size()) {
            throw new RepositoryException("No more assets");
        }
        return (org.osid.repository.Asset)vector.elementAt(i++);
    }
}
