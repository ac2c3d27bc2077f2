/*
 * Source of SearchesCompletedEvent; SearchManager returns itself from getSearchManager.
 */
package evrenex.event;

import evrenex.SearchManager;

public interface SearchesCompletedRaiser {
  SearchManager getSearchManager();
}
