package evrenex.event;

import mit.event.Event;

/**
 * Raised by a QuitRaiser, which is its source.
 */
public class QuitEvent extends Event {
  public QuitEvent(QuitRaiser source) {
    super(source);
  }
}
