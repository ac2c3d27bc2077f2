// Stand-in for an outside OSID 2 repository implementation (rliOxford), reading standin/repositories.txt.
package ocus.osid.repository.rliOxford;

import java.util.Vector;
import org.osid.repository.RepositoryException;

public class OxfordRecordIterator implements org.osid.repository.RecordIterator
{
    private Vector elements;
    private int index = 0;

    public OxfordRecordIterator(Vector elements)
    {
        this.elements = elements;
    }

    public boolean hasNextRecord() throws RepositoryException
    {
        return index < elements.size();
    }

    public org.osid.repository.Record nextRecord() throws RepositoryException
    {
        if (index >= elements.size()) {
            throw new RepositoryException("no more elements");
        }
        return (org.osid.repository.Record)elements.elementAt(index++);
    }
}
