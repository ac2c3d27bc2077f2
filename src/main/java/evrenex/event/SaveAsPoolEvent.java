package evrenex.event;

import mit.event.Event;

/**
 * Raised by a SaveAsPoolRaiser, which is its source.
 */
public class SaveAsPoolEvent extends Event {
  public SaveAsPoolEvent(SaveAsPoolRaiser source) {
    super(source);
  }
}
