/*
 * Holds one record value with its Id and part structure; Record.createPart builds it, and searches
 * and writes read its package-visible fields directly.
 */
package evrenex.resultset;

import java.io.Serializable;

import org.osid.repository.RepositoryException;
import org.osid.shared.Id;

/**
 * One value of a record. Values read back from a file are Strings.
 */
public class Part implements org.osid.repository.Part {
    private Id   id             = null;
    Structure    partStructure  = null;
    /**
     * May be null: a keyword search skips a null value, and a write stores it as empty text.
     */
    Serializable value          = null;

    Part(Id id, Structure partStructure, Serializable value) {
        this.id            = id;
        this.partStructure = partStructure;
        this.value         = value;
    }

    public Id getId() throws RepositoryException {
        return id;
    }

    public org.osid.repository.PartStructure getPartStructure() throws RepositoryException {
        return partStructure;
    }

    public Serializable getValue() throws RepositoryException {
        return value;
    }
}
