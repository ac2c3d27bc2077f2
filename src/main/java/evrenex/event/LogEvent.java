package evrenex.event;

import mit.event.Event;

/**
 * Raised by a LogRaiser, which is its source.
 */
public class LogEvent extends Event {
  public LogEvent(LogRaiser source) {
    super(source);
  }
}
