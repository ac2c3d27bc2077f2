// Stand-in for an outside OSID 1 digital repository implementation, reading standin/repositories.txt.
package standin.osid.dr;

import java.util.Vector;
import osid.dr.DigitalRepositoryException;
import osid.dr.InfoFieldIterator;
import osid.dr.InfoStructure;
import osid.shared.Id;

public class SampleInfoRecord implements osid.dr.InfoRecord
{
    private Id id;
    private InfoStructure infoStructure;
    private Vector infoFields;

    public SampleInfoRecord(Id id, InfoStructure infoStructure, Vector infoFields)
    {
        this.id = id;
        this.infoStructure = infoStructure;
        this.infoFields = infoFields;
    }

    public Id getId() throws DigitalRepositoryException
    {
        return id;
    }

    public InfoStructure getInfoStructure() throws DigitalRepositoryException
    {
        return infoStructure;
    }

    public InfoFieldIterator getInfoFields() throws DigitalRepositoryException
    {
        return new SampleInfoFieldIterator(infoFields);
    }
}
