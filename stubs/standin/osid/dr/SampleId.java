// Stand-in for an outside OSID 1 digital repository implementation, reading standin/repositories.txt.
package standin.osid.dr;

import osid.shared.SharedException;

public class SampleId implements osid.shared.Id
{
    private String idString;

    public SampleId(String idString)
    {
        this.idString = idString;
    }

    public String getIdString() throws SharedException
    {
        return idString;
    }

    public boolean isEqual(osid.shared.Id id) throws SharedException
    {
        return id != null && idString.equals(id.getIdString());
    }
}
