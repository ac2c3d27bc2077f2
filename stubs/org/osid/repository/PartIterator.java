// Stand-in for the outside OSID 2 API: only the members this program calls.
package org.osid.repository;

public interface PartIterator
{
    public boolean hasNextPart() throws RepositoryException;

    public Part nextPart() throws RepositoryException;
}
