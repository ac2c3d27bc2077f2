package evrenex.event;

import mit.event.Event;

/**
 * Raised by a HelpViewRaiser, which is its source.
 */
public class HelpViewEvent extends Event {
  public HelpViewEvent(HelpViewRaiser source) {
    super(source);
  }
}
