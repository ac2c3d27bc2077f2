// Stand-in for an outside OSID 2 repository implementation (rliOxford), reading standin/repositories.txt.
package ocus.osid.repository.rliOxford;

import java.io.Serializable;
import java.util.Vector;
import org.osid.repository.Record;
import org.osid.repository.RecordIterator;
import org.osid.repository.RepositoryException;
import org.osid.shared.Id;
import org.osid.shared.Type;

public class OxfordAsset implements org.osid.repository.Asset
{
    private Id id;
    private String displayName;
    private String description;
    private Type assetType;
    private Serializable content;
    private Vector records;

    public OxfordAsset(Id id, String displayName, String description, Type assetType, Serializable content, Vector records)
    {
        this.id = id;
        this.displayName = displayName;
        this.description = description;
        this.assetType = assetType;
        this.content = content;
        this.records = records;
    }

    public Id getId() throws RepositoryException
    {
        return id;
    }

    public String getDisplayName() throws RepositoryException
    {
        return displayName;
    }

    public String getDescription() throws RepositoryException
    {
        return description;
    }

    public Type getAssetType() throws RepositoryException
    {
        return assetType;
    }

    public Serializable getContent() throws RepositoryException
    {
        return content;
    }

    public RecordIterator getRecords() throws RepositoryException
    {
        return new OxfordIterator(records);
    }

    public Record createRecord(Id recordStructureId) throws RepositoryException
    {
        throw new RepositoryException("not supported by this stand-in");
    }
}
