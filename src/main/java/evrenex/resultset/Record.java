package evrenex.resultset;

import java.io.Serializable;
import java.util.Vector;

import org.osid.repository.RepositoryException;
import org.osid.shared.Id;

/**
 * The parts of a result set asset, in the order they were created.
 */
public class Record implements org.osid.repository.Record {
    private Id   id               = null;
    Structure    recordStructure  = null;
    Vector       parts            = new Vector();

    Record(Id id, Structure recordStructure) {
        this.id              = id;
        this.recordStructure = recordStructure;
    }

    public Id getId() throws RepositoryException {
        return id;
    }

    public org.osid.repository.RecordStructure getRecordStructure() throws RepositoryException {
        return recordStructure;
    }

    public org.osid.repository.PartIterator getParts() throws RepositoryException {
        return new PartIterator(parts);
    }

    /**
     * Adds a part holding value. Its part structure has the given Id, and its Id string as
     * display name.
     */
    public org.osid.repository.Part createPart(Id partStructureId, Serializable value)
        throws RepositoryException {
        Part part = new Part(RepositoryManager.getId(RepositoryManager.idString(id) + "#" + parts.size()),
                             new Structure(partStructureId, RepositoryManager.idString(partStructureId)),
                             value);
        parts.addElement(part);
        return part;
    }
}
