package evrenex.event;

import mit.event.Event;

/**
 * Raised by a SearchesCompletedRaiser, which is its source.
 */
public class SearchesCompletedEvent extends Event {
  public SearchesCompletedEvent(SearchesCompletedRaiser source) {
    super(source);
  }
}
