// Stand-in for the outside OSID 1 API: only the members this program calls.
package osid.shared;

public class SharedException extends osid.OsidException
{
    public SharedException(String message)
    {
        super(message);
    }
}
