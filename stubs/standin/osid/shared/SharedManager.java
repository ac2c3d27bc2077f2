// Stand-in for an outside OSID 1 shared implementation: hands out ids compared by their id strings.
package standin.osid.shared;

import osid.OsidException;
import osid.OsidOwner;
import osid.shared.Id;
import osid.shared.SharedException;

public class SharedManager implements osid.shared.SharedManager
{
    private OsidOwner owner = null;

    public OsidOwner getOwner() throws OsidException
    {
        return owner;
    }

    public void updateOwner(OsidOwner owner) throws OsidException
    {
        this.owner = owner;
    }

    public Id getId(String idString) throws SharedException
    {
        if (idString == null) {
            throw new SharedException("null id string");
        }
        return new StringId(idString);
    }
}
