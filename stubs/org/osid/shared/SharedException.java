// Stand-in for the outside OSID 2 API: only the members this program calls.
package org.osid.shared;

public class SharedException extends org.osid.OsidException
{
    public SharedException(String message)
    {
        super(message);
    }
}
