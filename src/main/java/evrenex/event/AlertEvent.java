package evrenex.event;

import mit.event.Event;

/**
 * Raised by a AlertRaiser, which is its source.
 */
public class AlertEvent extends Event {
  public AlertEvent(AlertRaiser source) {
    super(source);
  }
}
