package evrenex.event;

import mit.event.Event;

/**
 * Raised by a ChooseVueMapToSaveAsRaiser, which is its source.
 */
public class ChooseVueMapToSaveAsEvent extends Event {
  public ChooseVueMapToSaveAsEvent(ChooseVueMapToSaveAsRaiser source) {
    super(source);
  }
}
