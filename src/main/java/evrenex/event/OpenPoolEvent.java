package evrenex.event;

import mit.event.Event;

/**
 * Raised by a OpenPoolRaiser, which is its source.
 */
public class OpenPoolEvent extends Event {
  public OpenPoolEvent(OpenPoolRaiser source) {
    super(source);
  }
}
