// Stand-in for the outside OSID 2 API: only the members this program calls.
package org.osid.repository;

public interface RecordIterator
{
    public boolean hasNextRecord() throws RepositoryException;

    public Record nextRecord() throws RepositoryException;
}
