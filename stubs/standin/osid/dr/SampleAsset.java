// Stand-in for an outside OSID 1 digital repository implementation, reading standin/repositories.txt.
package standin.osid.dr;

import java.io.Serializable;
import java.util.Vector;
import osid.dr.DigitalRepositoryException;
import osid.dr.InfoRecordIterator;
import osid.shared.Id;
import osid.shared.Type;

public class SampleAsset implements osid.dr.Asset
{
    private Id id;
    private String displayName;
    private String description;
    private Type assetType;
    private Serializable content;
    private Vector infoRecords;

    public SampleAsset(Id id, String displayName, String description, Type assetType, Serializable content, Vector infoRecords)
    {
        this.id = id;
        this.displayName = displayName;
        this.description = description;
        this.assetType = assetType;
        this.content = content;
        this.infoRecords = infoRecords;
    }

    public Id getId() throws DigitalRepositoryException
    {
        return id;
    }

    public String getDisplayName() throws DigitalRepositoryException
    {
        return displayName;
    }

    public String getDescription() throws DigitalRepositoryException
    {
        return description;
    }

    public Type getAssetType() throws DigitalRepositoryException
    {
        return assetType;
    }

    public Serializable getContent() throws DigitalRepositoryException
    {
        return content;
    }

    public InfoRecordIterator getInfoRecords() throws DigitalRepositoryException
    {
        return new SampleInfoRecordIterator(infoRecords);
    }
}
