package evrenex;

import osid.dr.DigitalRepository;

/**
 * One repository of a source, OSID 1 or OSID 2, and whether searches include it. A repository
 * named in a pool file that its source no longer serves is missing; one served that the pool file
 * did not name is new.
 */
public class Repository {
  private DigitalRepository digitalRepository = null;
  private org.osid.repository.Repository repository = null;
  private int osidVersion = 0;
  private String idString = null;
  private String displayName = null;
  private boolean included = true;
  private boolean missing = false;
  private boolean newRepository = false;

  /**
   * Construct a Repository for an OSID 1 repository.
   */
  public Repository(DigitalRepository digitalRepository) throws Exception {
    this.digitalRepository = digitalRepository;
    this.osidVersion = Settings.OSID_VERSION_1_0;
    this.idString = digitalRepository.getId().getIdString();
    this.displayName = digitalRepository.getDisplayName();
  }

  /**
   * Construct a Repository for an OSID 2 repository.
   */
  public Repository(org.osid.repository.Repository repository) throws Exception {
    this.repository = repository;
    this.osidVersion = Settings.OSID_VERSION_2_0;
    this.idString = repository.getId().getIdString();
    this.displayName = repository.getDisplayName();
  }

  /**
   * Construct a missing Repository, known only by what the pool file kept of it.
   */
  public Repository(int osidVersion, String idString, String displayName) {
    this.osidVersion = osidVersion;
    this.idString = idString;
    this.displayName = displayName;
    this.missing = true;
  }

  public String getIdString() {
    return idString;
  }

  public String getDisplayName() {
    return displayName;
  }

  public boolean isIncluded() {
    return included;
  }

  public void setIncluded(boolean included) {
    this.included = included;
  }

  public boolean isMissing() {
    return missing;
  }

  public boolean isNewRepository() {
    return newRepository;
  }

  public void setNewRepository(boolean newRepository) {
    this.newRepository = newRepository;
  }

  public int getOsidVersion() {
    return osidVersion;
  }

  public DigitalRepository getOSIDDigitalRepository() {
    return digitalRepository;
  }

  public org.osid.repository.Repository getOSIDRepository() {
    return repository;
  }
}
