// Stand-in for the outside OSID 1 API: only the members this program calls.
package osid;

public class OsidException extends Exception
{
    public OsidException(String message)
    {
        super(message);
    }
}
