// Stand-in for the outside OSID 2 API: only the members this program calls.
package org.osid.repository;

public class RepositoryException extends org.osid.OsidException
{
    public RepositoryException(String message)
    {
        super(message);
    }
}
