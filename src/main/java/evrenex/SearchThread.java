/*
 * Runs one search against a single repository, an OSID 1 DigitalRepository or an OSID 2 Repository
 * depending on the constructor used, and collects the assets found along with parallel vectors
 * naming the repository and manager of each. Before searching, the criteria may be replaced by
 * adjuster classes listed in settings for the repository's id. Another thread stops the search
 * with setStatus(3): the loop checks status between assets, and while it is 3 the getters return
 * zero and empty vectors. Every return path of run stamps endTime and raises search-completed with
 * this thread's index.
 */
package evrenex;

import evrenex.searcheditor.CriteriaAdjuster;
import evrenex.searcheditor.CriteriaAdjuster2;
import evrenex.ui.GUIServices;
import evrenex.util.SharedProperties;
import evrenex.util.UtilityServices;

import java.io.Serializable;
import java.util.Calendar;
import java.util.Vector;

import org.osid.shared.Properties;

import osid.dr.AssetIterator;
import osid.dr.DigitalRepository;
import osid.shared.Type;

/**
 * A runnable through which a search of one repository completes.
 */
public class SearchThread implements Runnable
{
  private Settings settings = Settings.getInstance();
  private GUIServices guiServices = GUIServices.getInstance();

  /**
   * A null value makes run report completion at once without searching or changing status.
   */
  private Serializable searchCriteria = null;
  private Type searchType = null;
  private org.osid.shared.Type searchType2 = null;
  /**
   * Each constructor sets only one of these two; run takes the OSID 1 branch when
   * digitalRepository is not null.
   */
  private DigitalRepository digitalRepository = null;
  private org.osid.repository.Repository repository = null;
  private Properties searchProperties = null;
  private String manager = null;
  private int index = -1;
  private long endTime = 0;
  //  Status codes: 1 initial, 2 search completed, 3 stopped (search is skipped or cut short), 4 failed with an exception.
  private volatile int status = 1;
  private String exceptionMessage = null;
  private Vector assetVector = new Vector();
  private Vector repositoryVector = new Vector();
  private Vector managerVector = new Vector();
  private int numAdjusters = 0;

  /**
   * Constructor for strict OSID 1 search threads.
   * @param digitalRepository The digital repository to be searched.
   * @param searchCriteria The search criteria.
   * @param searchType The Type of the search.
   */
  public SearchThread(DigitalRepository digitalRepository,String manager,int index,Serializable searchCriteria,Type searchType)
  {
    this.searchCriteria = searchCriteria;
    this.searchType = searchType;
    this.digitalRepository = digitalRepository;
    this.manager = manager;
    this.index = index;
    this.numAdjusters = settings.getCriteriaAdjRepositoryIdCount();
    this.endTime = Calendar.getInstance().getTimeInMillis();
  }

  /**
   * Constructor for OSID 2 search threads.
   * @param repository The repository to be searched.
   * @param searchCriteria The search criteria.
   * @param searchType The Type of the search.
   */
  public SearchThread(org.osid.repository.Repository repository,String manager,int index,Serializable searchCriteria,org.osid.shared.Type searchType,Properties searchProperties)
  {
    this.searchCriteria = searchCriteria;
    this.searchType2 = searchType;
    this.searchProperties = searchProperties;
    this.repository = repository;
    this.manager = manager;
    this.index = index;
    this.numAdjusters = settings.getCriteriaAdjRepositoryIdCount();
    this.endTime = Calendar.getInstance().getTimeInMillis();
    // If building SharedProperties throws, the Throwable is swallowed and searchProperties stays
    // null.
    try
    {
      // Empty properties stand in only when the caller passed none.
      if (this.searchProperties == null)
      {
        this.searchProperties = new SharedProperties();
      }
    }
    catch (Throwable t) { }
  }

  public long getEndTime()
  {
    return endTime;
  }

  public void setEndTime(long endTime)
  {
    this.endTime = endTime;
  }

  public int getStatus()
  {
    return status;
  }

  /**
   * Synchronized with the final check in run: a 3 set before that block keeps the result stopped,
   * and a 3 set after it still replaces 2, so the getters then return empty results.
   */
  public synchronized void setStatus(int status)
  {
    this.status = status;
  }

  public String getDisplayName()
  {
    try
    {
      if (digitalRepository != null)
      {
        return digitalRepository.getDisplayName();
      }
      else
      {
        return repository.getDisplayName();
      }
    }
    catch (Throwable t)
    {
      return "";
    }
  }

  public int getAssetsFound()
  {
    if (status == 3)
    {
      return 0;
    }
    else
    {
      return assetVector.size();
    }
  }

  /**
   * Returns a fresh empty vector when stopped, otherwise the internal vector itself, which run may
   * still be filling.
   */
  public Vector getAssets()
  {
    if (status == 3)
    {
      return new Vector();
    }
    else
    {
      return assetVector;
    }
  }

  public Vector getRepositories()
  {
    if (status == 3)
    {
      return new Vector();
    }
    else
    {
      return repositoryVector;
    }
  }

  public Vector getManagers()
  {
    if (status == 3)
    {
      return new Vector();
    }
    else
    {
      return managerVector;
    }
  }

  public String getExceptionMessage()
  {
    return exceptionMessage;
  }

  public void run()
  {
    try
    {
      // Null criteria: no search is made, but the end time and completion are still reported.
      if (searchCriteria == null)
      {
        endTime = Calendar.getInstance().getTimeInMillis();
        guiServices.raiseSearchCompleted(index);
        return;
      }

      //
      //  Search the OSID 1 repository if there is one, otherwise the OSID 2 repository.
      //
      if (digitalRepository != null)
      {
        //
        //  Adjust the search criteria if the repository is one of those indicated as needing
        //  adjustment (OSID version 1). 
        //
        Serializable adjustedSearchCriteria = searchCriteria;
        if (status != 3)
        {
          // Any Throwable while loading or applying an adjuster is logged, and the search goes on
          // with the criteria as adjusted so far.
          try
          {
            String repositoryId = digitalRepository.getId().getIdString();
            // Every matching entry is applied, each to the original criteria, so only the last
            // match counts: with matches at entries 0 and 2, the result of entry 2 is searched.
            for (int i = 0; i < numAdjusters; i++)
            {
              if (repositoryId.equals(settings.getCriteriaAdjRepositoryIdAt(i)))
              {
                String name = settings.getCriteriaAdjAt(i);
                // The adjuster is loaded by class name and built with its no-argument constructor;
                // a class that is not a CriteriaAdjuster fails the cast and lands in the catch
                // below.
                Class c = Class.forName(name);
                CriteriaAdjuster ca = (CriteriaAdjuster) c.newInstance();
                adjustedSearchCriteria = ca.adjust(searchCriteria,searchType);
                String message = " For repository " + digitalRepository.getDisplayName() + " criteria were adjusted from " + searchCriteria +
                                 " to " + adjustedSearchCriteria;
                guiServices.log(message);
              }
            }
          }
          catch (Throwable t)
          {
            guiServices.log("Criteria Adjust " + t.getMessage());  // todo:  localize text
          }
        }

        //
        //  Do the search for each asset of type OSID v 1.
        //
        AssetIterator assetIterator = null;
        if (status != 3)
        {
          // A Throwable from the search or the iterator reaches the outer catch and sets status 4.
          assetIterator = digitalRepository.getAssetsBySearch(adjustedSearchCriteria,searchType);
          assetVector.removeAllElements();
          repositoryVector.removeAllElements();
          managerVector.removeAllElements();
          // The stop is checked before each asset, so setStatus(3) during the loop ends it after
          // the current asset.
          while (status != 3 && assetIterator.hasNext())
          {
            assetVector.addElement(assetIterator.next());
            repositoryVector.addElement(digitalRepository);
            managerVector.addElement(manager);
          }
        }
        // Status 2 is set only if no stop arrived, under the same lock as setStatus.
        synchronized (this)
        {
          if (status != 3)
          {
            status = 2;
          }
        }
      }
      else
      {
        //
        //  Adjust the search criteria if the repository is one of those indicated as needing
        //  adjustment (OSID version 2).
        //
        Serializable adjustedSearchCriteria = searchCriteria;
        // Same adjustment as above, using CriteriaAdjuster2 and searchType2, with failures logged
        // under localized text.
        if (status != 3)
        {
          try
          {
            String repositoryId = repository.getId().getIdString();
            for (int i = 0; i < numAdjusters; i++)
            {
              if (repositoryId.equals(settings.getCriteriaAdjRepositoryIdAt(i)))
              {
                String name = settings.getCriteriaAdjAt(i);
                Class c = Class.forName(name);
                CriteriaAdjuster2 ca = (CriteriaAdjuster2) c.newInstance();
                adjustedSearchCriteria = ca.adjust(searchCriteria,searchType2);
                String message = " For repository " + repository.getDisplayName() + " criteria were adjusted from " + searchCriteria +
                                 " to " + adjustedSearchCriteria;
                guiServices.log(message);
              }
            }
          }
          catch (Throwable t)
          {
            guiServices.log(UtilityServices.localize("IN_SEARCH_THREAD") + " " + t.getMessage());
          }
        }

        //
        //  Do the search for each asset of type OSID v 2.
        //
        org.osid.repository.AssetIterator assetIterator = null;
        if (status != 3)
        {
          assetIterator = repository.getAssetsBySearch(adjustedSearchCriteria,searchType2,searchProperties);
          assetVector.removeAllElements();
          repositoryVector.removeAllElements();
          managerVector.removeAllElements();
          while (status != 3 && assetIterator.hasNextAsset())
          {
            assetVector.addElement(assetIterator.nextAsset());
            repositoryVector.addElement(repository);
            managerVector.addElement(manager);
          }
        }
        synchronized (this)
        {
          if (status != 3)
          {
            status = 2;
          }
        }
      }
    }
    catch (Throwable t)
    {
      // Status 4 is set without the lock and replaces a 3 set earlier, so the getters then return
      // whatever was collected.
      status = 4;
      exceptionMessage = t.getMessage();
      guiServices.log(UtilityServices.localize("IN_SEARCH_THREAD") + " " + exceptionMessage);
    }

    // Reached after completion, a stop or a failure alike, so every searched thread reports its
    // end time and index.
    endTime = Calendar.getInstance().getTimeInMillis();
    guiServices.raiseSearchCompleted(index);
  }
}
