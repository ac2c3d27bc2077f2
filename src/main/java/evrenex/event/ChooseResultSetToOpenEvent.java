package evrenex.event;

import mit.event.Event;

/**
 * Raised by a ChooseResultSetToOpenRaiser, which is its source.
 */
public class ChooseResultSetToOpenEvent extends Event {
  public ChooseResultSetToOpenEvent(ChooseResultSetToOpenRaiser source) {
    super(source);
  }
}
