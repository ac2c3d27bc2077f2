// Stand-in for the outside OSID 2 API: only the members this program calls.
package org.osid.repository;

import java.io.Serializable;
import org.osid.shared.Id;

public interface Record extends Serializable
{
    public Id getId() throws RepositoryException;

    public RecordStructure getRecordStructure() throws RepositoryException;

    public PartIterator getParts() throws RepositoryException;

    public Part createPart(Id partStructureId, Serializable value) throws RepositoryException;
}
