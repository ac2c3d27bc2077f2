// Stand-in for the outside OSID 1 API: only the members this program calls.
package osid.dr;

import java.io.Serializable;
import osid.shared.Id;

public interface Asset extends Serializable
{
    public Id getId() throws DigitalRepositoryException;

    public String getDisplayName() throws DigitalRepositoryException;

    public String getDescription() throws DigitalRepositoryException;

    public osid.shared.Type getAssetType() throws DigitalRepositoryException;

    public Serializable getContent() throws DigitalRepositoryException;

    public InfoRecordIterator getInfoRecords() throws DigitalRepositoryException;
}
