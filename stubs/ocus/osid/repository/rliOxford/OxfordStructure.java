// Stand-in for an outside OSID 2 repository implementation (rliOxford), reading standin/repositories.txt.
package ocus.osid.repository.rliOxford;

import org.osid.repository.RepositoryException;
import org.osid.shared.Id;

/** A record structure or a part structure. */
public class OxfordStructure implements org.osid.repository.RecordStructure, org.osid.repository.PartStructure
{
    private Id id;
    private String displayName;

    public OxfordStructure(Id id, String displayName)
    {
        this.id = id;
        this.displayName = displayName;
    }

    public Id getId() throws RepositoryException
    {
        return id;
    }

    public String getDisplayName() throws RepositoryException
    {
        return displayName;
    }
}
