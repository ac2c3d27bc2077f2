// Stand-in for an outside OSID 1 digital repository implementation, reading standin/repositories.txt.
package standin.osid.dr;

import java.util.Vector;
import osid.dr.DigitalRepositoryException;

public class SampleInfoFieldIterator implements osid.dr.InfoFieldIterator
{
    private Vector elements;
    private int index = 0;

    public SampleInfoFieldIterator(Vector elements)
    {
        this.elements = elements;
    }

    public boolean hasNext() throws DigitalRepositoryException
    {
        return index < elements.size();
    }

    public osid.dr.InfoField next() throws DigitalRepositoryException
    {
        if (index >= elements.size()) {
            throw new DigitalRepositoryException("no more elements");
        }
        return (osid.dr.InfoField)elements.elementAt(index++);
    }
}
