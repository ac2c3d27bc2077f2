package evrenex.event;

import mit.event.Event;

/**
 * Raised by a SaveNotesRaiser, which is its source.
 */
public class SaveNotesEvent extends Event {
  public SaveNotesEvent(SaveNotesRaiser source) {
    super(source);
  }
}
