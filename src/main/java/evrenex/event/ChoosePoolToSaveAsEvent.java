package evrenex.event;

import mit.event.Event;

/**
 * Raised by a ChoosePoolToSaveAsRaiser, which is its source.
 */
public class ChoosePoolToSaveAsEvent extends Event {
  public ChoosePoolToSaveAsEvent(ChoosePoolToSaveAsRaiser source) {
    super(source);
  }
}
