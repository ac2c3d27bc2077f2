// Stand-in for an outside OSID 1 digital repository implementation, reading standin/repositories.txt.
package standin.osid.dr;

import java.util.Vector;
import osid.dr.DigitalRepositoryException;

public class SampleInfoRecordIterator implements osid.dr.InfoRecordIterator
{
    private Vector elements;
    private int index = 0;

    public SampleInfoRecordIterator(Vector elements)
    {
        this.elements = elements;
    }

    public boolean hasNext() throws DigitalRepositoryException
    {
        return index < elements.size();
    }

    public osid.dr.InfoRecord next() throws DigitalRepositoryException
    {
        if (index >= elements.size()) {
            throw new DigitalRepositoryException("no more elements");
        }
        return (osid.dr.InfoRecord)elements.elementAt(index++);
    }
}
