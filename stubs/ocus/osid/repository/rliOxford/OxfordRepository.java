// Stand-in for an outside OSID 2 repository implementation (rliOxford), reading standin/repositories.txt.
package ocus.osid.repository.rliOxford;

import java.io.Serializable;
import java.util.Vector;
import org.osid.repository.Asset;
import org.osid.repository.AssetIterator;
import org.osid.repository.RepositoryException;
import org.osid.shared.Id;
import org.osid.shared.SharedException;
import org.osid.shared.Type;
import org.osid.shared.TypeIterator;
import standin.Catalog;

public class OxfordRepository implements org.osid.repository.Repository
{
    static final Type KEYWORD_SEARCH = new OxfordType("mit.edu", "repository", "keyword", "Keyword");
    static final Type TITLE_SEARCH = new OxfordType("mit.edu", "repository", "title", "Title");
    static final Type REPOSITORY_TYPE = new OxfordType("mit.edu", "repository", "standin", "Stand-in repository");

    private Id id;
    private String displayName;
    private String description;
    private Catalog assets;

    public OxfordRepository(Id id, String displayName, String description, Catalog assets)
    {
        this.id = id;
        this.displayName = displayName;
        this.description = description;
        this.assets = assets;
    }

    public Id getId() throws RepositoryException
    {
        return id;
    }

    public String getDisplayName() throws RepositoryException
    {
        return displayName;
    }

    public String getDescription() throws RepositoryException
    {
        return description;
    }

    public Type getType() throws RepositoryException
    {
        return REPOSITORY_TYPE;
    }

    public TypeIterator getSearchTypes() throws RepositoryException
    {
        Vector types = new Vector();
        types.addElement(KEYWORD_SEARCH);
        types.addElement(TITLE_SEARCH);
        return new OxfordIterator(types);
    }

    public AssetIterator getAssets() throws RepositoryException
    {
        return new OxfordIterator(assets.objects());
    }

    public AssetIterator getAssetsBySearch(Serializable searchCriteria, Type searchType,
                                           org.osid.shared.Properties searchProperties)
        throws RepositoryException
    {
        boolean nameOnly;
        if (KEYWORD_SEARCH.isEqual(searchType)) {
            nameOnly = false;
        } else if (TITLE_SEARCH.isEqual(searchType)) {
            nameOnly = true;
        } else {
            throw new RepositoryException("unknown search type");
        }
        if (searchCriteria == null) {
            throw new RepositoryException("null search criteria");
        }
        return new OxfordIterator(assets.search(searchCriteria.toString(), nameOnly));
    }

    public Asset getAsset(Id assetId) throws RepositoryException
    {
        return asset(assets, assetId);
    }

    /** Returns the asset in assets with the id string of assetId. */
    static Asset asset(Catalog assets, Id assetId) throws RepositoryException
    {
        String wanted = idString(assetId);
        Asset asset = (Asset)assets.find(wanted);
        if (asset == null) {
            throw new RepositoryException("unknown asset id: " + wanted);
        }
        return asset;
    }

    public Asset createAsset(String displayName, String description, Type assetType) throws RepositoryException
    {
        throw new RepositoryException("not supported by this stand-in");
    }

    static String idString(Id id) throws RepositoryException
    {
        if (id == null) {
            throw new RepositoryException("null id");
        }
        try {
            return id.getIdString();
        } catch (SharedException e) {
            throw new RepositoryException(e.getMessage());
        }
    }
}
