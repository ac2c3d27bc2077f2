package evrenex.event;

import mit.event.Event;

/**
 * Raised by a ClearResultsRaiser, which is its source.
 */
public class ClearResultsEvent extends Event {
  public ClearResultsEvent(ClearResultsRaiser source) {
    super(source);
  }
}
