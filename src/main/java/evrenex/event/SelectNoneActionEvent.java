package evrenex.event;

import mit.event.Event;

/**
 * Raised by a SelectNoneActionRaiser, which is its source.
 */
public class SelectNoneActionEvent extends Event {
  public SelectNoneActionEvent(SelectNoneActionRaiser source) {
    super(source);
  }
}
