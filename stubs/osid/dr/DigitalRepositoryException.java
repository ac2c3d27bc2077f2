// Stand-in for the outside OSID 1 API: only the members this program calls.
package osid.dr;

public class DigitalRepositoryException extends osid.OsidException
{
    public DigitalRepositoryException(String message)
    {
        super(message);
    }
}
