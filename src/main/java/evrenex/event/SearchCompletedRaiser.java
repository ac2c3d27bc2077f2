/*
 * Implemented by the source of SearchCompletedEvent, which reports its index through
 * getSearchIndex.
 */
package evrenex.event;

public interface SearchCompletedRaiser {
  int getSearchIndex();
}
