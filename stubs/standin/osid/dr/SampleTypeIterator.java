// Stand-in for an outside OSID 1 digital repository implementation, reading standin/repositories.txt.
package standin.osid.dr;

import java.util.Vector;
import osid.shared.SharedException;

public class SampleTypeIterator implements osid.shared.TypeIterator
{
    private Vector elements;
    private int index = 0;

    public SampleTypeIterator(Vector elements)
    {
        this.elements = elements;
    }

    public boolean hasNext() throws SharedException
    {
        return index < elements.size();
    }

    public osid.shared.Type next() throws SharedException
    {
        if (index >= elements.size()) {
            throw new SharedException("no more elements");
        }
        return (osid.shared.Type)elements.elementAt(index++);
    }
}
