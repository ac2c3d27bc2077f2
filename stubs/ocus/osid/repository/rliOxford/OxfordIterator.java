// Stand-in for an outside OSID 2 repository implementation (rliOxford), reading standin/repositories.txt.
package ocus.osid.repository.rliOxford;

import java.util.Vector;
import org.osid.repository.RepositoryException;
import org.osid.shared.SharedException;

/** Iterates over a Vector of assets, parts, records, repositories or types. */
public class OxfordIterator implements org.osid.repository.AssetIterator, org.osid.repository.PartIterator,
    org.osid.repository.RecordIterator, org.osid.repository.RepositoryIterator, org.osid.shared.TypeIterator
{
    private Vector elements;
    private int index = 0;

    public OxfordIterator(Vector elements)
    {
        this.elements = elements;
    }

    public boolean hasNextAsset() throws RepositoryException
    {
        return index < elements.size();
    }

    public org.osid.repository.Asset nextAsset() throws RepositoryException
    {
        return (org.osid.repository.Asset)next();
    }

    public boolean hasNextPart() throws RepositoryException
    {
        return index < elements.size();
    }

    public org.osid.repository.Part nextPart() throws RepositoryException
    {
        return (org.osid.repository.Part)next();
    }

    public boolean hasNextRecord() throws RepositoryException
    {
        return index < elements.size();
    }

    public org.osid.repository.Record nextRecord() throws RepositoryException
    {
        return (org.osid.repository.Record)next();
    }

    public boolean hasNextRepository() throws RepositoryException
    {
        return index < elements.size();
    }

    public org.osid.repository.Repository nextRepository() throws RepositoryException
    {
        return (org.osid.repository.Repository)next();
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

    private Object next() throws RepositoryException
    {
        if (index >= elements.size()) {
            throw new RepositoryException("no more elements");
        }
        return elements.elementAt(index++);
    }
}
