package evrenex.event;

import mit.event.Event;

/**
 * Raised by a SaveAsVueMapRaiser, which is its source.
 */
public class SaveAsVueMapEvent extends Event {
  public SaveAsVueMapEvent(SaveAsVueMapRaiser source) {
    super(source);
  }
}
