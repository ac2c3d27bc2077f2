// Stand-in for an outside OSID 1 digital repository implementation, reading standin/repositories.txt.
package standin.osid.dr;

import java.io.IOException;
import java.util.Vector;
import osid.OsidException;
import osid.OsidOwner;
import osid.dr.Asset;
import osid.dr.DigitalRepository;
import osid.dr.DigitalRepositoryException;
import osid.dr.DigitalRepositoryIterator;
import osid.dr.InfoPart;
import osid.dr.InfoStructure;
import osid.shared.Id;
import standin.Catalog;
import standin.osid.shared.StringId;

public class DigitalRepositoryManager implements osid.dr.DigitalRepositoryManager
{
    private static final String IMPLEMENTATION = "standin";

    private OsidOwner owner = null;
    private Catalog repositories = null;
    private Catalog assets = null;

    public OsidOwner getOwner() throws OsidException
    {
        return owner;
    }

    public void updateOwner(OsidOwner owner) throws OsidException
    {
        this.owner = owner;
    }

    public DigitalRepositoryIterator getDigitalRepositories() throws DigitalRepositoryException
    {
        load();
        return new SampleDigitalRepositoryIterator(repositories.objects());
    }

    public DigitalRepository getDigitalRepository(Id digitalRepositoryId) throws DigitalRepositoryException
    {
        String wanted = SampleDigitalRepository.idString(digitalRepositoryId);
        load();
        DigitalRepository repository = (DigitalRepository)repositories.find(wanted);
        if (repository == null) {
            throw new DigitalRepositoryException("unknown digital repository id: " + wanted);
        }
        return repository;
    }

    public Asset getAsset(Id assetId) throws DigitalRepositoryException
    {
        load();
        return SampleDigitalRepository.asset(assets, assetId);
    }

    /** Reads the repositories and their assets from the data file on first use. */
    private synchronized void load() throws DigitalRepositoryException
    {
        if (repositories != null) {
            return;
        }
        Catalog loadedRepositories = new Catalog();
        Catalog loadedAssets = new Catalog();
        try {
            standin.RepositoryData.load(IMPLEMENTATION, new Maker(), loadedRepositories, loadedAssets);
        } catch (IOException e) {
            throw new DigitalRepositoryException("cannot read repository data: " + e.getMessage());
        }
        assets = loadedAssets;
        repositories = loadedRepositories;
    }

    /** Makes this implementation's objects from the data file. */
    private static class Maker implements standin.RepositoryData.Maker
    {
        public Object structure(String idString, String displayName)
        {
            return new SampleStructure(new StringId(idString), displayName);
        }

        public Object part(String idString, Object partStructure, String value)
        {
            return new SampleInfoField(new StringId(idString), (InfoPart)partStructure, value);
        }

        public Object record(String idString, Object recordStructure, Vector parts)
        {
            return new SampleInfoRecord(new StringId(idString), (InfoStructure)recordStructure, parts);
        }

        public Object asset(String idString, String displayName, String description, String typeKeyword,
                            String typeDescription, String content, Vector records)
        {
            return new SampleAsset(new StringId(idString), displayName, description,
                                   new SampleType("asset", "mit.edu", typeKeyword, typeDescription), content, records);
        }

        public Object repository(String idString, String displayName, String description, Catalog assets)
        {
            return new SampleDigitalRepository(new StringId(idString), displayName, description, assets);
        }
    }
}
