// Stand-in for an outside OSID 1 shared implementation: an id made of its id string.
package standin.osid.shared;

import osid.shared.Id;
import osid.shared.SharedException;

public class StringId implements Id
{
    private String idString;

    public StringId(String idString)
    {
        this.idString = idString;
    }

    public String getIdString() throws SharedException
    {
        return idString;
    }

    public boolean isEqual(Id id) throws SharedException
    {
        return id != null && idString.equals(id.getIdString());
    }
}
