// Stand-in for an outside OSID 2 repository implementation (rliOxford), reading standin/repositories.txt.
package ocus.osid.repository.rliOxford;

import java.util.Vector;
import org.osid.repository.RepositoryException;

public class OxfordRepositoryIterator implements org.osid.repository.RepositoryIterator
{
    private Vector elements;
    private int index = 0;

    public OxfordRepositoryIterator(Vector elements)
    {
        this.elements = elements;
    }

    public boolean hasNextRepository() throws RepositoryException
    {
        return index < elements.size();
    }

    public org.osid.repository.Repository nextRepository() throws RepositoryException
    {
        if (index >= elements.size()) {
            throw new RepositoryException("no more elements");
        }
        return (org.osid.repository.Repository)elements.elementAt(index++);
    }
}
