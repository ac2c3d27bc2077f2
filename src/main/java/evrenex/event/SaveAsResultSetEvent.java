package evrenex.event;

import mit.event.Event;

/**
 * Raised by a SaveAsResultSetRaiser, which is its source.
 */
public class SaveAsResultSetEvent extends Event {
  public SaveAsResultSetEvent(SaveAsResultSetRaiser source) {
    super(source);
  }
}
