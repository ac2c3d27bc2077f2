package evrenex.event;

import mit.event.Event;

/**
 * Raised by a ExitRaiser, which is its source.
 */
public class ExitEvent extends Event {
  public ExitEvent(ExitRaiser source) {
    super(source);
  }
}
