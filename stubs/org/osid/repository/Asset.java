// Stand-in for the outside OSID 2 API: only the members this program calls.
package org.osid.repository;

import java.io.Serializable;
import org.osid.shared.Id;
import org.osid.shared.Type;

public interface Asset extends Serializable
{
    public Id getId() throws RepositoryException;

    public String getDisplayName() throws RepositoryException;

    public String getDescription() throws RepositoryException;

    public Type getAssetType() throws RepositoryException;

    public Serializable getContent() throws RepositoryException;

    public RecordIterator getRecords() throws RepositoryException;

    public Record createRecord(Id recordStructureId) throws RepositoryException;
}
