// Stand-in for an outside OSID 2 repository implementation (rliOxford), reading standin/repositories.txt.
package ocus.osid.repository.rliOxford;

import org.osid.shared.SharedException;

public class OxfordId implements org.osid.shared.Id
{
    private String idString;

    public OxfordId(String idString)
    {
        this.idString = idString;
    }

    public String getIdString() throws SharedException
    {
        return idString;
    }

    public boolean isEqual(org.osid.shared.Id id) throws SharedException
    {
        return id != null && idString.equals(id.getIdString());
    }
}
