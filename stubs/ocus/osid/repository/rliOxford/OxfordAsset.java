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
        return new OxfordRecordIterator(records);
    }

    public Record createRecord(Id recordStructureId) throws RepositoryException
    {
        throw new RepositoryException("not supported by this stand-in");
    }

    /**
     * True when text occurs, ignoring case, in the name, or (unless nameOnly) in the
     * description or any part value.
     */
    boolean matches(String text, boolean nameOnly) throws RepositoryException
    {
        text = text.toLowerCase();
        if (contains(displayName, text)) {
            return true;
        }
        if (nameOnly) {
            return false;
        }
        if (contains(description, text)) {
            return true;
        }
        for (int i = 0; i < records.size(); i++) {
            org.osid.repository.PartIterator parts = ((Record)records.elementAt(i)).getParts();
            while (parts.hasNextPart()) {
                Serializable value = parts.nextPart().getValue();
                if (value != null && contains(value.toString(), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static boolean contains(String s, String lowerText)
    {
        return s != null && s.toLowerCase().indexOf(lowerText) >= 0;
    }
}
