// Stand-in for an outside OSID 2 repository implementation (rliOxford), reading standin/repositories.txt.
package ocus.osid.repository.rliOxford;

import java.util.Vector;
import org.osid.shared.SharedException;

public class OxfordTypeIterator implements org.osid.shared.TypeIterator
{
    private Vector elements;
    private int index = 0;

    public OxfordTypeIterator(Vector elements)
    {
        this.elements = elements;
    }

    public boolean hasNextType() throws SharedException
    {
        return index < elements.size();
    }

    public org.osid.shared.Type nextType() throws SharedException
    {
        if (index >= elements.size()) {
            throw new SharedException("no more elements");
        }
        return (org.osid.shared.Type)elements.elementAt(index++);
    }
}
