package evrenex.event;

import mit.event.Event;

/**
 * Raised by a SearchKeywordActionRaiser, which is its source.
 */
public class SearchKeywordActionEvent extends Event {
  public SearchKeywordActionEvent(SearchKeywordActionRaiser source) {
    super(source);
  }
}
