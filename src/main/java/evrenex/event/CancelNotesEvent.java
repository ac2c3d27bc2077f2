package evrenex.event;

import mit.event.Event;

/**
 * Raised by a CancelNotesRaiser, which is its source.
 */
public class CancelNotesEvent extends Event {
  public CancelNotesEvent(CancelNotesRaiser source) {
    super(source);
  }
}
