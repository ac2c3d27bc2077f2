// Stand-in for an outside OSID 1 digital repository implementation, reading standin/repositories.txt.
package standin.osid.dr;

import osid.dr.DigitalRepositoryException;
import osid.shared.Id;

/** An info structure or an info part. */
public class SampleStructure implements osid.dr.InfoStructure, osid.dr.InfoPart
{
    private Id id;
    private String displayName;

    public SampleStructure(Id id, String displayName)
    {
        this.id = id;
        this.displayName = displayName;
    }

    public Id getId() throws DigitalRepositoryException
    {
        return id;
    }

    public String getDisplayName() throws DigitalRepositoryException
    {
        return displayName;
    }
}
