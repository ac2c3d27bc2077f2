package evrenex.resultset;

import org.osid.repository.RepositoryException;
import org.osid.shared.Id;

/**
 * The record structure of a record or the part structure of a part: only an Id and a display
 * name.
 */
public class Structure implements org.osid.repository.RecordStructure, org.osid.repository.PartStructure {
    private Id     id          = null;
    private String displayName = null;

    Structure(Id id, String displayName) {
        this.id          = id;
        this.displayName = displayName;
    }

    public Id getId() throws RepositoryException {
        return id;
    }

    public String getDisplayName() throws RepositoryException {
        return displayName;
    }
}
