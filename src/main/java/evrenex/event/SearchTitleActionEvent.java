package evrenex.event;

import mit.event.Event;

/**
 * Raised by a SearchTitleActionRaiser, which is its source.
 */
public class SearchTitleActionEvent extends Event {
  public SearchTitleActionEvent(SearchTitleActionRaiser source) {
    super(source);
  }
}
