// Stand-in for an outside OSID 2 repository implementation (rliOxford), reading standin/repositories.txt.
package ocus.osid.repository.rliOxford;

import java.io.Serializable;
import java.util.Vector;
import org.osid.repository.Part;
import org.osid.repository.PartIterator;
import org.osid.repository.RecordStructure;
import org.osid.repository.RepositoryException;
import org.osid.shared.Id;

public class OxfordRecord implements org.osid.repository.Record
{
    private Id id;
    private RecordStructure recordStructure;
    private Vector parts;

    public OxfordRecord(Id id, RecordStructure recordStructure, Vector parts)
    {
        this.id = id;
        this.recordStructure = recordStructure;
        this.parts = parts;
    }

    public Id getId() throws RepositoryException
    {
        return id;
    }

    public RecordStructure getRecordStructure() throws RepositoryException
    {
        return recordStructure;
    }

    public PartIterator getParts() throws RepositoryException
    {
        return new OxfordIterator(parts);
    }

    public Part createPart(Id partStructureId, Serializable value) throws RepositoryException
    {
        throw new RepositoryException("not supported by this stand-in");
    }
}
