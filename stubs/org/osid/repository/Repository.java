// Stand-in for the outside OSID 2 API: only the members this program calls.
package org.osid.repository;

import java.io.Serializable;
import org.osid.shared.Id;
import org.osid.shared.Type;

public interface Repository extends Serializable
{
    public Id getId() throws RepositoryException;

    public String getDisplayName() throws RepositoryException;

    public String getDescription() throws RepositoryException;

    public Type getType() throws RepositoryException;

    public org.osid.shared.TypeIterator getSearchTypes() throws RepositoryException;

    public AssetIterator getAssets() throws RepositoryException;

    public AssetIterator getAssetsBySearch(Serializable searchCriteria, Type searchType, org.osid.shared.Properties searchProperties) throws RepositoryException;

    public Asset getAsset(Id assetId) throws RepositoryException;

    public Asset createAsset(String displayName, String description, Type assetType) throws RepositoryException;
}
