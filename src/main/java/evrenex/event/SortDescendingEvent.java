package evrenex.event;

import mit.event.Event;

/**
 * Raised by a SortDescendingRaiser, which is its source.
 */
public class SortDescendingEvent extends Event {
  public SortDescendingEvent(SortDescendingRaiser source) {
    super(source);
  }
}
