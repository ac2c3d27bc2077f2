// Stand-in for the outside OSID 1 API: only the members this program calls.
package osid.shared;

public interface SharedManager extends osid.OsidManager
{
    public Id getId(String idString) throws SharedException;
}
