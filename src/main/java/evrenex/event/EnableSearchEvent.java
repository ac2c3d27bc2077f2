package evrenex.event;

import mit.event.Event;

/**
 * Raised by a EnableSearchRaiser, which is its source.
 */
public class EnableSearchEvent extends Event {
  public EnableSearchEvent(EnableSearchRaiser source) {
    super(source);
  }
}
