package evrenex.event;

import mit.event.Event;

/**
 * Raised by a PrivateNotesRaiser, which is its source.
 */
public class PrivateNotesEvent extends Event {
  public PrivateNotesEvent(PrivateNotesRaiser source) {
    super(source);
  }
}
