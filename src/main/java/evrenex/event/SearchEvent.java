package evrenex.event;

import mit.event.Event;

/**
 * Raised by a SearchRaiser, which is its source.
 */
public class SearchEvent extends Event {
  public SearchEvent(SearchRaiser source) {
    super(source);
  }
}
