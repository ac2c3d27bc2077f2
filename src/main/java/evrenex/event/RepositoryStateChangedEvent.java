package evrenex.event;

import mit.event.Event;

/**
 * Raised by a RepositoryStateChangedRaiser, which is its source.
 */
public class RepositoryStateChangedEvent extends Event {
  public RepositoryStateChangedEvent(RepositoryStateChangedRaiser source) {
    super(source);
  }
}
