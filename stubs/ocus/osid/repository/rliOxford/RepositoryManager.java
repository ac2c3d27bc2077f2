// Stand-in for an outside OSID 2 repository implementation (rliOxford), reading standin/repositories.txt.
package ocus.osid.repository.rliOxford;

import java.io.IOException;
import java.util.Vector;
import org.osid.OsidContext;
import org.osid.OsidException;
import org.osid.repository.Asset;
import org.osid.repository.Repository;
import org.osid.repository.RepositoryException;
import org.osid.repository.RepositoryIterator;
import org.osid.shared.Id;
import org.osid.shared.Type;

public class RepositoryManager implements org.osid.repository.RepositoryManager
{
    private static final String IMPLEMENTATION = "rliOxford";

    private OsidContext context = null;
    private Vector repositories = null;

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
        return new OxfordRepositoryIterator(new Vector(repositories()));
    }

    public Repository getRepository(Id repositoryId) throws RepositoryException
    {
        String wanted = OxfordRepository.idString(repositoryId);
        Vector all = repositories();
        for (int i = 0; i < all.size(); i++) {
            Repository repository = (Repository)all.elementAt(i);
            if (wanted.equals(OxfordRepository.idString(repository.getId()))) {
                return repository;
            }
        }
        throw new RepositoryException("unknown repository id: " + wanted);
    }

    public Asset getAsset(Id assetId) throws RepositoryException
    {
        Vector all = repositories();
        for (int i = 0; i < all.size(); i++) {
            Asset asset = ((OxfordRepository)all.elementAt(i)).findAsset(assetId);
            if (asset != null) {
                return asset;
            }
        }
        throw new RepositoryException("unknown asset id: " + OxfordRepository.idString(assetId));
    }

    public Repository createRepository(String displayName, String description, Type repositoryType)
        throws RepositoryException
    {
        throw new RepositoryException("not supported by this stand-in");
    }

    /** Reads the repositories and their assets from the data file on first use. */
    private synchronized Vector repositories() throws RepositoryException
    {
        if (repositories != null) {
            return repositories;
        }
        Vector repositoryRows;
        Vector assetRows;
        try {
            repositoryRows = standin.RepositoryData.rows("repository");
            assetRows = standin.RepositoryData.rows("asset");
        } catch (IOException e) {
            throw new RepositoryException("cannot read repository data: " + e.getMessage());
        }
        String dc = IMPLEMENTATION + ".dublinCore";
        OxfordRecordStructure dublinCore = new OxfordRecordStructure(new OxfordId(dc), "Dublin Core");
        String[] partNames = { "Creator", "Date", "Subject" };
        OxfordPartStructure[] partStructures = new OxfordPartStructure[partNames.length];
        for (int k = 0; k < partNames.length; k++) {
            partStructures[k] = new OxfordPartStructure(new OxfordId(dc + "." + partNames[k].toLowerCase()), partNames[k]);
        }
        Vector loaded = new Vector();
        for (int i = 0; i < repositoryRows.size(); i++) {
            String[] r = (String[])repositoryRows.elementAt(i);
            if (!r[0].equals(IMPLEMENTATION)) {
                continue;
            }
            OxfordRepository repository = new OxfordRepository(new OxfordId(r[1]), r[2], r[3]);
            for (int j = 0; j < assetRows.size(); j++) {
                String[] a = (String[])assetRows.elementAt(j);
                if (!a[0].equals(r[1])) {
                    continue;
                }
                Vector parts = new Vector();
                for (int k = 0; k < partStructures.length; k++) {
                    parts.addElement(new OxfordPart(new OxfordId(a[1] + ".dc." + partNames[k].toLowerCase()), partStructures[k], a[6 + k]));
                }
                Vector records = new Vector();
                records.addElement(new OxfordRecord(new OxfordId(a[1] + ".dc"), dublinCore, parts));
                Type assetType = new OxfordType("mit.edu", "asset", a[4],
                                                a[4].substring(0, 1).toUpperCase() + a[4].substring(1));
                repository.addAsset(new OxfordAsset(new OxfordId(a[1]), a[2], a[3], assetType, a[5], records));
            }
            loaded.addElement(repository);
        }
        repositories = loaded;
        return repositories;
    }
}
