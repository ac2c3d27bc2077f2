// Stand-in for the outside OSID 2 API: only the members this program calls.
package org.osid.id;

public class IdException extends org.osid.OsidException
{
    public IdException(String message)
    {
        super(message);
    }
}
