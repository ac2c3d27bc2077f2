// Stand-in for an outside OSID 1 digital repository implementation, reading standin/repositories.txt.
package standin.osid.dr;

import java.io.Serializable;
import osid.dr.DigitalRepositoryException;
import osid.dr.InfoPart;
import osid.shared.Id;

public class SampleInfoField implements osid.dr.InfoField
{
    private Id id;
    private InfoPart infoPart;
    private Serializable value;

    public SampleInfoField(Id id, InfoPart infoPart, Serializable value)
    {
        this.id = id;
        this.infoPart = infoPart;
        this.value = value;
    }

    public Id getId() throws DigitalRepositoryException
    {
        return id;
    }

    public InfoPart getInfoPart() throws DigitalRepositoryException
    {
        return infoPart;
    }

    public Serializable getValue() throws DigitalRepositoryException
    {
        return value;
    }
}
