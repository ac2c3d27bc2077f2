// Stand-in for the outside OSID 1 API: only the members this program calls.
package osid.shared;

public interface TypeIterator
{
    public boolean hasNext() throws SharedException;

    public Type next() throws SharedException;
}
