package evrenex.event;

import mit.event.Event;

/**
 * Raised by a SavePoolRaiser, which is its source.
 */
public class SavePoolEvent extends Event {
  public SavePoolEvent(SavePoolRaiser source) {
    super(source);
  }
}
