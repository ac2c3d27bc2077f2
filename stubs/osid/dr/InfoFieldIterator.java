// Stand-in for the outside OSID 1 API: only the members this program calls.
package osid.dr;

public interface InfoFieldIterator
{
    public boolean hasNext() throws DigitalRepositoryException;

    public InfoField next() throws DigitalRepositoryException;
}
