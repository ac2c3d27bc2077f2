package evrenex.event;

import mit.event.Event;

/**
 * Raised by a SaveResultSetRaiser, which is its source.
 */
public class SaveResultSetEvent extends Event {
  public SaveResultSetEvent(SaveResultSetRaiser source) {
    super(source);
  }
}
