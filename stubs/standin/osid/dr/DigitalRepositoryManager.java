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
import osid.shared.Id;

public class DigitalRepositoryManager implements osid.dr.DigitalRepositoryManager
{
    private static final String IMPLEMENTATION = "standin";

    private OsidOwner owner = null;
    private Vector repositories = null;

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
        return new SampleDigitalRepositoryIterator(new Vector(repositories()));
    }

    public DigitalRepository getDigitalRepository(Id digitalRepositoryId) throws DigitalRepositoryException
    {
        String wanted = SampleDigitalRepository.idString(digitalRepositoryId);
        Vector all = repositories();
        for (int i = 0; i < all.size(); i++) {
            DigitalRepository repository = (DigitalRepository)all.elementAt(i);
            if (wanted.equals(SampleDigitalRepository.idString(repository.getId()))) {
                return repository;
            }
        }
        throw new DigitalRepositoryException("unknown digital repository id: " + wanted);
    }

    public Asset getAsset(Id assetId) throws DigitalRepositoryException
    {
        Vector all = repositories();
        for (int i = 0; i < all.size(); i++) {
            Asset asset = ((SampleDigitalRepository)all.elementAt(i)).findAsset(assetId);
            if (asset != null) {
                return asset;
            }
        }
        throw new DigitalRepositoryException("unknown asset id: " + SampleDigitalRepository.idString(assetId));
    }

    /** Reads the repositories and their assets from the data file on first use. */
    private synchronized Vector repositories() throws DigitalRepositoryException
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
            throw new DigitalRepositoryException("cannot read repository data: " + e.getMessage());
        }
        String dc = IMPLEMENTATION + ".dublinCore";
        SampleInfoStructure dublinCore = new SampleInfoStructure(new SampleId(dc), "Dublin Core");
        String[] partNames = { "Creator", "Date", "Subject" };
        SampleInfoPart[] infoParts = new SampleInfoPart[partNames.length];
        for (int k = 0; k < partNames.length; k++) {
            infoParts[k] = new SampleInfoPart(new SampleId(dc + "." + partNames[k].toLowerCase()), partNames[k]);
        }
        Vector loaded = new Vector();
        for (int i = 0; i < repositoryRows.size(); i++) {
            String[] r = (String[])repositoryRows.elementAt(i);
            if (!r[0].equals(IMPLEMENTATION)) {
                continue;
            }
            SampleDigitalRepository repository = new SampleDigitalRepository(new SampleId(r[1]), r[2], r[3]);
            for (int j = 0; j < assetRows.size(); j++) {
                String[] a = (String[])assetRows.elementAt(j);
                if (!a[0].equals(r[1])) {
                    continue;
                }
                Vector fields = new Vector();
                for (int k = 0; k < infoParts.length; k++) {
                    fields.addElement(new SampleInfoField(new SampleId(a[1] + ".dc." + partNames[k].toLowerCase()), infoParts[k], a[6 + k]));
                }
                Vector infoRecords = new Vector();
                infoRecords.addElement(new SampleInfoRecord(new SampleId(a[1] + ".dc"), dublinCore, fields));
                osid.shared.Type assetType = new SampleType("asset", "mit.edu", a[4],
                                                            a[4].substring(0, 1).toUpperCase() + a[4].substring(1));
                repository.addAsset(new SampleAsset(new SampleId(a[1]), a[2], a[3], assetType, a[5], infoRecords));
            }
            loaded.addElement(repository);
        }
        repositories = loaded;
        return repositories;
    }
}
