// Stand-in for the outside OSID 1 API: only the members this program calls.
package osid.dr;

public interface AssetIterator
{
    public boolean hasNext() throws DigitalRepositoryException;

    public Asset next() throws DigitalRepositoryException;
}
