/*
 * Loads the OSID manager for one package and lists its repositories at construction. It tries the
 * OSID 1 loader with the settings' owner first. On osid.OsidException it uses the OSID 2 loader
 * with the settings' context and empty properties, and it records which version answered.
 * Pool.open later appends missing repositories, which take that version.
 */
package evrenex;

import java.util.Properties;
import java.util.Vector;

import org.osid.OsidLoader;
import org.osid.repository.RepositoryIterator;
import org.osid.repository.RepositoryManager;

import osid.dr.DigitalRepositoryIterator;
import osid.dr.DigitalRepositoryManager;

/**
 * One OSID implementation package in the pool and its repositories. The manager is loaded as
 * OSID 1 first, else as OSID 2.
 */
public class Source {
  private Settings settings = Settings.getInstance();
  private String packageName = null;
  private String displayName = null;
  private int osidVersion = 0;
  private Vector repositoryVector = new Vector();

  public Source(String packageName, String displayName) throws Exception {
    this.packageName = packageName;
    this.displayName = displayName;
    try {
      DigitalRepositoryManager drm = (DigitalRepositoryManager) osid.OsidLoader.getManager("osid.dr.DigitalRepositoryManager",
                                                                                           packageName,
                                                                                           settings.getOwner());
      osidVersion = Settings.OSID_VERSION_1_0;
      DigitalRepositoryIterator dri = drm.getDigitalRepositories();
      while (dri.hasNext()) {
        repositoryVector.addElement(new Repository(dri.next()));
      }
    } catch (osid.OsidException ex) {
      RepositoryManager rm = (RepositoryManager) OsidLoader.getManager("org.osid.repository.RepositoryManager",
                                                                       packageName,
                                                                       settings.getContext(),
                                                                       new Properties());
      osidVersion = Settings.OSID_VERSION_2_0;
      RepositoryIterator ri = rm.getRepositories();
      while (ri.hasNextRepository()) {
        repositoryVector.addElement(new Repository(ri.nextRepository()));
      }
    }
  }

  public String getPackageName() {
    return packageName;
  }

  public String getDisplayName() {
    return displayName;
  }

  public int getOsidVersion() {
    return osidVersion;
  }

  /**
   * Returns a fresh array of the same references, and Pool changes flags through it because the
   * Repository objects are shared.
   */
  public Repository[] getRepositories() {
    Repository[] repositories = new Repository[repositoryVector.size()];
    repositoryVector.copyInto(repositories);
    return repositories;
  }

  /**
   * Add a repository that the source no longer serves, as the pool file kept it.
   */
  public void addMissingRepository(String idString, String displayName, boolean included) {
    Repository repository = new Repository(osidVersion, idString, displayName);
    repository.setIncluded(included);
    repositoryVector.addElement(repository);
  }
}
