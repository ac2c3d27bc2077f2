package evrenex.event;

import mit.event.Event;

/**
 * Raised by a HelpRaiser, which is its source.
 */
public class HelpEvent extends Event {
  public HelpEvent(HelpRaiser source) {
    super(source);
  }
}
