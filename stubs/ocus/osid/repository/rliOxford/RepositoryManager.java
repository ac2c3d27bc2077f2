// Stand-in for an outside OSID 2 repository implementation (rliOxford), reading standin/repositories.txt.
package ocus.osid.repository.rliOxford;

import java.io.IOException;
import java.util.Vector;
import org.osid.OsidContext;
import org.osid.OsidException;
import org.osid.repository.Asset;
import org.osid.repository.PartStructure;
import org.osid.repository.RecordStructure;
import org.osid.repository.Repository;
import org.osid.repository.RepositoryException;
import org.osid.repository.RepositoryIterator;
import org.osid.shared.Id;
import org.osid.shared.Type;
import standin.Catalog;
import standin.osid.id.StringId;

public class RepositoryManager implements org.osid.repository.RepositoryManager
{
    private static final String IMPLEMENTATION = "rliOxford";

    private OsidContext context = null;
    private Catalog repositories = null;
    private Catalog assets = null;

    public OsidContext getOsidContext() throws OsidException
    {
        return context;
    }

    public void assignOsidContext(OsidContext context) throws OsidException
    {
        this.context = context;
    }

    public void assignConfiguration(java.util.Properties configuration) throws OsidException
    {
    }

    public RepositoryIterator getRepositories() throws RepositoryException
    {
        load();
        return new OxfordIterator(repositories.objects());
    }

    public Repository getRepository(Id repositoryId) throws RepositoryException
    {
        String wanted = OxfordRepository.idString(repositoryId);
        load();
        Repository repository = (Repository)repositories.find(wanted);
        if (repository == null) {
            throw new RepositoryException("unknown repository id: " + wanted);
        }
        return repository;
    }

    public Asset getAsset(Id assetId) throws RepositoryException
    {
        load();
        return OxfordRepository.asset(assets, assetId);
    }

    public Repository createRepository(String displayName, String description, Type repositoryType)
        throws RepositoryException
    {
        throw new RepositoryException("not supported by this stand-in");
    }

    /** Reads the repositories and their assets from the data file on first use. */
    private synchronized void load() throws RepositoryException
    {
        if (repositories != null) {
            return;
        }
        Catalog loadedRepositories = new Catalog();
        Catalog loadedAssets = new Catalog();
        try {
            standin.RepositoryData.load(IMPLEMENTATION, new Maker(), loadedRepositories, loadedAssets);
        } catch (IOException e) {
            throw new RepositoryException("cannot read repository data: " + e.getMessage());
        }
        assets = loadedAssets;
        repositories = loadedRepositories;
    }

    /** Makes this implementation's objects from the data file. */
    private static class Maker implements standin.RepositoryData.Maker
    {
        public Object structure(String idString, String displayName)
        {
            return new OxfordStructure(new StringId(idString), displayName);
        }

        public Object part(String idString, Object partStructure, String value)
        {
            return new OxfordPart(new StringId(idString), (PartStructure)partStructure, value);
        }

        public Object record(String idString, Object recordStructure, Vector parts)
        {
            return new OxfordRecord(new StringId(idString), (RecordStructure)recordStructure, parts);
        }

        public Object asset(String idString, String displayName, String description, String typeKeyword,
                            String typeDescription, String content, Vector records)
        {
            return new OxfordAsset(new StringId(idString), displayName, description,
                                   new OxfordType("mit.edu", "asset", typeKeyword, typeDescription), content, records);
        }

        public Object repository(String idString, String displayName, String description, Catalog assets)
        {
            return new OxfordRepository(new StringId(idString), displayName, description, assets);
        }
    }
}
