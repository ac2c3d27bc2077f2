/*
 * Runs one search over the pool. beginSearches starts a SearchThread for each included repository
 * on its own thread, joins them all, then logs and raises SearchesCompletedEvent, blocking the
 * caller until then. setSearchCriteria and setSearchType must be called first. Afterwards the
 * getters concatenate the per-thread lists in the order the threads were started.
 */
package evrenex;

import evrenex.event.SearchesCompletedEvent;
import evrenex.event.SearchesCompletedRaiser;
import evrenex.ui.GUIServices;
import evrenex.util.SharedProperties;
import evrenex.util.UtilityServices;

import java.io.Serializable;
import java.util.Vector;

import mit.swing.xJPanel;

import org.osid.shared.Type;

/**
 * Runs one search, a SearchThread for each included repository of the pool, and raises a
 * SearchesCompletedEvent with the hits of all of them once every thread has completed.
 */
public class SearchManager extends xJPanel implements SearchesCompletedRaiser {
  private GUIServices guiServices = GUIServices.getInstance();
  private Pool pool = null;
  private Serializable searchCriteria = null;
  private Type searchType = null;
  private Vector searchThreadVector = new Vector();

  public SearchManager(Pool pool) {
    this.pool = pool;
  }

  public void setSearchCriteria(Serializable searchCriteria) {
    this.searchCriteria = searchCriteria;
  }

  public void setSearchType(Type searchType) {
    this.searchType = searchType;
  }

  public SearchManager getSearchManager() {
    return this;
  }

  /**
   * Search every included repository with the criteria and type set, each in its own thread, and
   * raise SearchesCompletedEvent when all have completed.
   */
  public void beginSearches() {
    Vector threads = new Vector();
    // The vector is replaced rather than cleared, so the getters report only this search.
    searchThreadVector = new Vector();
    // OSID 1 repositories take an osid.shared.Type, so the OSID 2 type is copied field by field; a
    // null searchType throws here.
    osid.shared.Type searchType1 = new evrenex.util.Type(searchType.getDomain(), searchType.getAuthority(), searchType.getKeyword(), searchType.getDescription());
    Source[] sources = pool.getSources();
    for (int i = 0; i < sources.length; i++) {
      Repository[] repositories = sources[i].getRepositories();
      for (int j = 0; j < repositories.length; j++) {
        SearchThread searchThread = null;
        // Index is the thread's position in searchThreadVector, and skipped repositories take
        // none. Example: excluded A, then B and C, give B index 0 and C index 1.
        int index = searchThreadVector.size();
        if (!repositories[j].isIncluded()) {
          continue;
        } else if (repositories[j].getOSIDDigitalRepository() != null) {
          searchThread = new SearchThread(repositories[j].getOSIDDigitalRepository(), sources[i].getPackageName(), index, searchCriteria, searchType1);
        } else if (repositories[j].getOSIDRepository() != null) {
          try {
            searchThread = new SearchThread(repositories[j].getOSIDRepository(), sources[i].getPackageName(), index, searchCriteria, searchType, new SharedProperties());
          } catch (Throwable t) {
            // A thread that cannot be built is logged and skipped, and the remaining repositories
            // are still searched.
            guiServices.log(t);
            continue;
          }
        } else {
          // Missing repositories hold neither OSID object, so they land here and are not searched.
          continue;
        }
        searchThreadVector.addElement(searchThread);
        Thread thread = new Thread(searchThread);
        threads.addElement(thread);
        thread.start();
      }
    }
    // Joins in start order; an interrupted join is logged and the loop goes on to the next thread.
    for (int i = 0; i < threads.size(); i++) {
      try {
        ((Thread) threads.elementAt(i)).join();
      } catch (InterruptedException ex) {
        guiServices.log(ex);
      }
    }
    guiServices.log(UtilityServices.localize("SEARCHES_COMPLETED") + " " + searchCriteria);
    (new SearchesCompletedEvent(this)).raise();
  }

  /**
   * @return the hits of the last search, parallel to getRepositories and getManagerPackageNames.
   */
  public Vector getAssets() {
    Vector assets = new Vector();
    for (int i = 0; i < searchThreadVector.size(); i++) {
      assets.addAll(((SearchThread) searchThreadVector.elementAt(i)).getAssets());
    }
    return assets;
  }

  public Vector getRepositories() {
    Vector repositories = new Vector();
    for (int i = 0; i < searchThreadVector.size(); i++) {
      repositories.addAll(((SearchThread) searchThreadVector.elementAt(i)).getRepositories());
    }
    return repositories;
  }

  public Vector getManagerPackageNames() {
    Vector managers = new Vector();
    for (int i = 0; i < searchThreadVector.size(); i++) {
      managers.addAll(((SearchThread) searchThreadVector.elementAt(i)).getManagers());
    }
    return managers;
  }

  /**
   * @return the time the last of the searches ended, in milliseconds.
   */
  public long getEndTime() {
    // Starting at 0, a search that started no threads reports 0.
    long endTime = 0;
    for (int i = 0; i < searchThreadVector.size(); i++) {
      endTime = Math.max(endTime, ((SearchThread) searchThreadVector.elementAt(i)).getEndTime());
    }
    return endTime;
  }
}
