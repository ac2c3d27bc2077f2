// Stand-in for the outside OSID 1 API: only the members this program calls.
package osid.dr;

import java.io.Serializable;
import osid.shared.Id;

public interface InfoRecord extends Serializable
{
    public Id getId() throws DigitalRepositoryException;

    public InfoStructure getInfoStructure() throws DigitalRepositoryException;

    public InfoFieldIterator getInfoFields() throws DigitalRepositoryException;
}
