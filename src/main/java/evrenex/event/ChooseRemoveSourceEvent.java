package evrenex.event;

import mit.event.Event;

/**
 * Raised by a ChooseRemoveSourceRaiser, which is its source.
 */
public class ChooseRemoveSourceEvent extends Event {
  public ChooseRemoveSourceEvent(ChooseRemoveSourceRaiser source) {
    super(source);
  }
}
