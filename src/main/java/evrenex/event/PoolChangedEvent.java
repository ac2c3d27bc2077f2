package evrenex.event;

import mit.event.Event;

/**
 * Raised by a PoolChangedRaiser, which is its source.
 */
public class PoolChangedEvent extends Event {
  public PoolChangedEvent(PoolChangedRaiser source) {
    super(source);
  }
}
