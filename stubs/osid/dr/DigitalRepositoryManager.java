// Stand-in for the outside OSID 1 API: only the members this program calls.
package osid.dr;

import osid.shared.Id;

public interface DigitalRepositoryManager extends osid.OsidManager
{
    public DigitalRepositoryIterator getDigitalRepositories() throws DigitalRepositoryException;

    public DigitalRepository getDigitalRepository(Id digitalRepositoryId) throws DigitalRepositoryException;

    public Asset getAsset(Id assetId) throws DigitalRepositoryException;
}
