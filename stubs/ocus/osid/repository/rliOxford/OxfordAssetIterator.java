// Stand-in for an outside OSID 2 repository implementation (rliOxford), reading standin/repositories.txt.
package ocus.osid.repository.rliOxford;

import java.util.Vector;
import org.osid.repository.RepositoryException;

public class OxfordAssetIterator implements org.osid.repository.AssetIterator
{
    private Vector elements;
    private int index = 0;

    public OxfordAssetIterator(Vector elements)
    {
        this.elements = elements;
    }

    public boolean hasNextAsset() throws RepositoryException
    {
        return index < elements.size();
    }

    public org.osid.repository.Asset nextAsset() throws RepositoryException
    {
        if (index >= elements.size()) {
            throw new RepositoryException("no more elements");
        }
        return (org.osid.repository.Asset)elements.elementAt(index++);
    }
}
