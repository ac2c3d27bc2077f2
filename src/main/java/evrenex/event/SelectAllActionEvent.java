package evrenex.event;

import mit.event.Event;

/**
 * Raised by a SelectAllActionRaiser, which is its source.
 */
public class SelectAllActionEvent extends Event {
  public SelectAllActionEvent(SelectAllActionRaiser source) {
    super(source);
  }
}
