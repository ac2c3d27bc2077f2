package evrenex.event;

import mit.event.Event;

/**
 * Raised by a OpenResultSetRaiser, which is its source.
 */
public class OpenResultSetEvent extends Event {
  public OpenResultSetEvent(OpenResultSetRaiser source) {
    super(source);
  }
}
