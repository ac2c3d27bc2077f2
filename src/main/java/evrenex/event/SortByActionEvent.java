package evrenex.event;

import mit.event.Event;

/**
 * Raised by a SortByActionRaiser, which is its source.
 */
public class SortByActionEvent extends Event {
  public SortByActionEvent(SortByActionRaiser source) {
    super(source);
  }
}
