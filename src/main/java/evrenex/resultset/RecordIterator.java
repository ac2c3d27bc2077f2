/*
 * Walks a Vector of records from front to back with an index that only moves forward, so each
 * iterator can be used once.
 */
package evrenex.resultset;

import java.util.Vector;

import org.osid.repository.RepositoryException;

/**
 * Iterates over the records of a Vector.
 */
public class RecordIterator implements org.osid.repository.RecordIterator {
    private Vector vector = null;
    private int    i      = 0;

    /**
     * Keeps the asset's own Vector, so records created later are still returned.
     */
    RecordIterator(Vector vector) {
        this.vector = vector;
    }

    public boolean hasNextRecord() throws RepositoryException {
        return i < vector.size();
    }

    public org.osid.repository.Record nextRecord() throws RepositoryException {
        if (i >= vector.size()) {
            throw new RepositoryException("No more records");
        }
        return (org.osid.repository.Record)vector.elementAt(i++);
    }
}
