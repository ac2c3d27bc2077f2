package evrenex.event;

import mit.event.Event;

/**
 * Raised by a ChooseResultSetToSaveAsRaiser, which is its source.
 */
public class ChooseResultSetToSaveAsEvent extends Event {
  public ChooseResultSetToSaveAsEvent(ChooseResultSetToSaveAsRaiser source) {
    super(source);
  }
}
