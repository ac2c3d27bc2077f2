// Stand-in for the outside OSID 2 API: only the members this program calls.
package org.osid;

public class OsidException extends Exception
{
    public OsidException(String message)
    {
        super(message);
    }
}
