// Stand-in for an outside OSID 2 id implementation: an id made of its id string.
package standin.osid.id;

import org.osid.shared.Id;
import org.osid.shared.SharedException;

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
