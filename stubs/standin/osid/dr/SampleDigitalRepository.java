// Stand-in for an outside OSID 1 digital repository implementation, reading standin/repositories.txt.
package standin.osid.dr;

import java.io.Serializable;
import java.util.Vector;
import osid.dr.Asset;
import osid.dr.AssetIterator;
import osid.dr.DigitalRepositoryException;
import osid.shared.Id;
import osid.shared.SharedException;
import osid.shared.Type;
import osid.shared.TypeIterator;
import standin.Catalog;

public class SampleDigitalRepository implements osid.dr.DigitalRepository
{
    static final Type KEYWORD_SEARCH = new SampleType("repository", "mit.edu", "keyword", "Keyword");
    static final Type TITLE_SEARCH = new SampleType("repository", "mit.edu", "title", "Title");

    private Id id;
    private String displayName;
    private String description;
    private Catalog assets;

    public SampleDigitalRepository(Id id, String displayName, String description, Catalog assets)
    {
        this.id = id;
        this.displayName = displayName;
        this.description = description;
        this.assets = assets;
    }

    public Id getId() throws DigitalRepositoryException
    {
        return id;
    }

    public String getDisplayName() throws DigitalRepositoryException
    {
        return displayName;
    }

    public String getDescription() throws DigitalRepositoryException
    {
        return description;
    }

    public TypeIterator getSearchTypes() throws DigitalRepositoryException
    {
        Vector types = new Vector();
        types.addElement(KEYWORD_SEARCH);
        types.addElement(TITLE_SEARCH);
        return new SampleTypeIterator(types);
    }

    public AssetIterator getAssetsBySearch(Serializable searchCriteria, Type searchType)
        throws DigitalRepositoryException
    {
        boolean nameOnly;
        if (KEYWORD_SEARCH.isEqual(searchType)) {
            nameOnly = false;
        } else if (TITLE_SEARCH.isEqual(searchType)) {
            nameOnly = true;
        } else {
            throw new DigitalRepositoryException("unknown search type");
        }
        if (searchCriteria == null) {
            throw new DigitalRepositoryException("null search criteria");
        }
        return new SampleAssetIterator(assets.search(searchCriteria.toString(), nameOnly));
    }

    public Asset getAsset(Id assetId) throws DigitalRepositoryException
    {
        return asset(assets, assetId);
    }

    /** Returns the asset in assets with the id string of assetId. */
    static Asset asset(Catalog assets, Id assetId) throws DigitalRepositoryException
    {
        String wanted = idString(assetId);
        Asset asset = (Asset)assets.find(wanted);
        if (asset == null) {
            throw new DigitalRepositoryException("unknown asset id: " + wanted);
        }
        return asset;
    }

    static String idString(Id id) throws DigitalRepositoryException
    {
        if (id == null) {
            throw new DigitalRepositoryException("null id");
        }
        try {
            return id.getIdString();
        } catch (SharedException e) {
            throw new DigitalRepositoryException(e.getMessage());
        }
    }
}
