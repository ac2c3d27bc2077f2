// Stand-in for the outside OSID 2 API: only the members this program calls.
package org.osid.repository;

public interface AssetIterator
{
    public boolean hasNextAsset() throws RepositoryException;

    public Asset nextAsset() throws RepositoryException;
}
