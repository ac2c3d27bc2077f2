// Stand-in for the outside OSID 2 API: only the members this program calls.
package org.osid.repository;

import org.osid.shared.Id;
import org.osid.shared.Type;

public interface RepositoryManager extends org.osid.OsidManager
{
    public RepositoryIterator getRepositories() throws RepositoryException;

    public Repository getRepository(Id repositoryId) throws RepositoryException;

    public Asset getAsset(Id assetId) throws RepositoryException;

    public Repository createRepository(String displayName, String description, Type repositoryType) throws RepositoryException;
}
