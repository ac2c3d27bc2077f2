package evrenex.event;

import mit.event.Event;

/**
 * Raised by a DisableSearchRaiser, which is its source.
 */
public class DisableSearchEvent extends Event {
  public DisableSearchEvent(DisableSearchRaiser source) {
    super(source);
  }
}
