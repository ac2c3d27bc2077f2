// Stand-in for the outside OSID 1 API: only the members this program calls.
package osid.dr;

import java.io.Serializable;
import osid.shared.Id;

public interface DigitalRepository extends Serializable
{
    public Id getId() throws DigitalRepositoryException;

    public String getDisplayName() throws DigitalRepositoryException;

    public String getDescription() throws DigitalRepositoryException;

    public osid.shared.TypeIterator getSearchTypes() throws DigitalRepositoryException;

    public AssetIterator getAssetsBySearch(Serializable searchCriteria, osid.shared.Type searchType) throws DigitalRepositoryException;

    public Asset getAsset(Id assetId) throws DigitalRepositoryException;
}
