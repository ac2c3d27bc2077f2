package evrenex.event;

import mit.event.Event;

/**
 * Raised by a SortAscendingRaiser, which is its source.
 */
public class SortAscendingEvent extends Event {
  public SortAscendingEvent(SortAscendingRaiser source) {
    super(source);
  }
}
