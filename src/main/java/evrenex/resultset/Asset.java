package evrenex.resultset;

import java.io.Serializable;
import java.util.Vector;

import org.osid.repository.RepositoryException;
import org.osid.shared.Id;
import org.osid.shared.Type;

/**
 * One saved search result: its name, description and type and the records describing where it
 * came from. It has no content of its own.
 */
public class Asset implements org.osid.repository.Asset {
    private Id   id           = null;
    String       displayName  = null;
    String       description  = null;
    Type         assetType    = null;
    Vector       records      = new Vector();

    Asset(Id id, String displayName, String description, Type assetType) {
        this.id          = id;
        this.displayName = displayName;
        this.description = description;
        this.assetType   = assetType;
    }

    public Id getId() throws RepositoryException {
        return id;
    }

    public String getDisplayName() throws RepositoryException {
        return displayName;
    }

    public String getDescription() throws RepositoryException {
        return description;
    }

    public Type getAssetType() throws RepositoryException {
        return assetType;
    }

    public Serializable getContent() throws RepositoryException {
        return null;
    }

    public org.osid.repository.RecordIterator getRecords() throws RepositoryException {
        return new RecordIterator(records);
    }

    /**
     * Adds an empty record whose record structure has the given Id.
     */
    public org.osid.repository.Record createRecord(Id recordStructureId) throws RepositoryException {
        Record record = new Record(RepositoryManager.getId(RepositoryManager.idString(id) + "#" + records.size()),
                                   new Structure(recordStructureId, "Result Set"));
        records.addElement(record);
        return record;
    }
}
