package evrenex.event;

import mit.event.Event;

/**
 * Raised by a SearchTypeSelectionRaiser, which is its source.
 */
public class SearchTypeSelectionEvent extends Event {
  public SearchTypeSelectionEvent(SearchTypeSelectionRaiser source) {
    super(source);
  }
}
