// Stand-in for an outside OSID 2 repository implementation (rliOxford), reading standin/repositories.txt.
package ocus.osid.repository.rliOxford;

import java.io.Serializable;
import org.osid.repository.PartStructure;
import org.osid.repository.RepositoryException;
import org.osid.shared.Id;

public class OxfordPart implements org.osid.repository.Part
{
    private Id id;
    private PartStructure partStructure;
    private Serializable value;

    public OxfordPart(Id id, PartStructure partStructure, Serializable value)
    {
        this.id = id;
        this.partStructure = partStructure;
        this.value = value;
    }

    public Id getId() throws RepositoryException
    {
        return id;
    }

    public PartStructure getPartStructure() throws RepositoryException
    {
        return partStructure;
    }

    public Serializable getValue() throws RepositoryException
    {
        return value;
    }
}
