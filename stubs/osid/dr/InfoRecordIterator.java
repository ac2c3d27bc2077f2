// Stand-in for the outside OSID 1 API: only the members this program calls.
package osid.dr;

public interface InfoRecordIterator
{
    public boolean hasNext() throws DigitalRepositoryException;

    public InfoRecord next() throws DigitalRepositoryException;
}
