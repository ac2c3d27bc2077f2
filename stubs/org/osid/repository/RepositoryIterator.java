// Stand-in for the outside OSID 2 API: only the members this program calls.
package org.osid.repository;

public interface RepositoryIterator
{
    public boolean hasNextRepository() throws RepositoryException;

    public Repository nextRepository() throws RepositoryException;
}
