package evrenex.event;

import mit.event.Event;

/**
 * Raised by a SearchFullTextActionRaiser, which is its source.
 */
public class SearchFullTextActionEvent extends Event {
  public SearchFullTextActionEvent(SearchFullTextActionRaiser source) {
    super(source);
  }
}
