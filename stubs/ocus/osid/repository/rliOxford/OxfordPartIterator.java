// Stand-in for an outside OSID 2 repository implementation (rliOxford), reading standin/repositories.txt.
package ocus.osid.repository.rliOxford;

import java.util.Vector;
import org.osid.repository.RepositoryException;

public class OxfordPartIterator implements org.osid.repository.PartIterator
{
    private Vector elements;
    private int index = 0;

    public OxfordPartIterator(Vector elements)
    {
        this.elements = elements;
    }

    public boolean hasNextPart() throws RepositoryException
    {
        return index < elements.size();
    }

    public org.osid.repository.Part nextPart() throws RepositoryException
    {
        if (index >= elements.size()) {
            throw new RepositoryException("no more elements");
        }
        return (org.osid.repository.Part)elements.elementAt(index++);
    }
}
