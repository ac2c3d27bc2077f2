package evrenex.event;

import mit.event.Event;

/**
 * Raised by a SearchCompletedRaiser, which is its source.
 */
public class SearchCompletedEvent extends Event {
  public SearchCompletedEvent(SearchCompletedRaiser source) {
    super(source);
  }
}
