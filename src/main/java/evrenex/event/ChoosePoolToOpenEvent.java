package evrenex.event;

import mit.event.Event;

/**
 * Raised by a ChoosePoolToOpenRaiser, which is its source.
 */
public class ChoosePoolToOpenEvent extends Event {
  public ChoosePoolToOpenEvent(ChoosePoolToOpenRaiser source) {
    super(source);
  }
}
