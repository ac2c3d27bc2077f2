/*
 * Holds a result set's assets in a Vector in creation order and answers keyword and title searches
 * over them. createAsset appends each asset with an Id built from this repository's Id string, "#"
 * and the current count; Asset, Record and Part repeat that pattern one level down.
 * getAssetsBySearch reads the package-visible fields of Asset, Record and Part directly instead of
 * their getters. getAssets shares the live Vector, while search results get a fresh one.
 */
package evrenex.resultset;

import evrenex.util.Type2;

import java.io.Serializable;
import java.util.Vector;

import org.osid.repository.RepositoryException;
import org.osid.shared.Id;
import org.osid.shared.Properties;
import org.osid.shared.Type;

/**
 * A result set held in memory: its assets in the order they were created. It offers the keyword
 * and title searches the other repositories offer, so one search reaches result sets too.
 */
public class Repository implements org.osid.repository.Repository {
    /**
     * getSearchTypes reports both types, and getAssetsBySearch accepts only a search type equal to
     * one of them.
     */
    private static final Type keywordSearchType = new Type2("mit.edu", "repository", "keyword", "Keyword");
    private static final Type titleSearchType   = new Type2("mit.edu", "repository", "title", "Title");

    private Id   id             = null;
    String       displayName    = null;
    String       description    = null;
    private Type type           = null;
    Vector       assets         = new Vector();

    Repository(Id id, String displayName, String description, Type type) {
        this.id          = id;
        this.displayName = displayName;
        this.description = description;
        this.type        = type;
    }

    public Id getId() throws RepositoryException {
        return id;
    }

    public String getDisplayName() throws RepositoryException {
        return displayName;
    }

    public String getDescription() throws RepositoryException {
        return description;
    }

    public Type getType() throws RepositoryException {
        return type;
    }

    public org.osid.shared.TypeIterator getSearchTypes() throws RepositoryException {
        Vector types = new Vector();
        types.addElement(keywordSearchType);
        types.addElement(titleSearchType);
        return new TypeIterator(types);
    }

    public org.osid.repository.AssetIterator getAssets() throws RepositoryException {
        return new AssetIterator(assets);
    }

    /**
     * Finds the assets in which the criteria text occurs, ignoring case: for a keyword search in
     * the name, the description or a part value, for a title search in the name.
     */
    public org.osid.repository.AssetIterator getAssetsBySearch(Serializable searchCriteria,
                                                               Type searchType,
                                                               Properties searchProperties)
        throws RepositoryException {
        // Any other search type is rejected before a single asset is scanned.
        boolean keyword = keywordSearchType.isEqual(searchType);
        if (!keyword && !titleSearchType.isEqual(searchType)) {
            throw new RepositoryException("unknown search type");
        }
        // Criteria of any class are matched through their text; a null criteria throws
        // NullPointerException here.
        String criteria = searchCriteria.toString();
        Vector found = new Vector();
        for (int i = 0; i < assets.size(); i++) {
            Asset asset = (Asset)assets.elementAt(i);
            // The name counts for both search types; a keyword search also tries the description
            // and every non-null part value of every record.
            boolean matches = contains(asset.displayName, criteria);
            if (keyword) {
                matches = matches || contains(asset.description, criteria);
                for (int j = 0; j < asset.records.size(); j++) {
                    Vector parts = ((Record)asset.records.elementAt(j)).parts;
                    for (int k = 0; k < parts.size(); k++) {
                        Serializable value = ((Part)parts.elementAt(k)).value;
                        // Once matched, the short-circuit skips the remaining contains calls,
                        // though the loops still run to their end.
                        matches = matches || ((value != null) && contains(value.toString(), criteria));
                    }
                }
            }
            if (matches) {
                found.addElement(asset);
            }
        }
        return new AssetIterator(found);
    }

    public org.osid.repository.Asset getAsset(Id assetId) throws RepositoryException {
        // Compares Id strings rather than Id objects, so a different Id object with an equal
        // string still finds the asset; the first match in creation order wins.
        String idString = RepositoryManager.idString(assetId);
        for (int i = 0; i < assets.size(); i++) {
            Asset asset = (Asset)assets.elementAt(i);
            if (idString.equals(RepositoryManager.idString(asset.getId()))) {
                return asset;
            }
        }
        // An Id matching no asset throws, which RepositoryManager.getAsset uses to move on to the
        // next result set.
        throw new RepositoryException("unknown asset " + idString);
    }

    public org.osid.repository.Asset createAsset(String displayName, String description, Type assetType)
        throws RepositoryException {
        // Example: in a repository whose Id string is "/r/a.xml" and which holds two assets, the
        // new asset gets "/r/a.xml#2".
        Asset asset = new Asset(RepositoryManager.getId(RepositoryManager.idString(id) + "#" + assets.size()),
                                displayName,
                                description,
                                assetType);
        assets.addElement(asset);
        return asset;
    }

    /**
     * True when criteria occurs in text, ignoring case.
     */
    private static boolean contains(String text, String criteria) {
        // A null name, description or value never matches.
        if (text == null) {
            return false;
        }
        // Tries every start index at which criteria still fits, and regionMatches with true
        // ignores case. Example: "Map" in "Old maps" matches at index 4. When text is shorter than
        // criteria, the loop never runs and the result is false.
        for (int i = 0; i + criteria.length() <= text.length(); i++) {
            if (text.regionMatches(true, i, criteria, 0, criteria.length())) {
                return true;
            }
        }
        return false;
    }
}
