package evrenex.event;

import mit.event.Event;

/**
 * Raised by a PublicNotesRaiser, which is its source.
 */
public class PublicNotesEvent extends Event {
  public PublicNotesEvent(PublicNotesRaiser source) {
    super(source);
  }
}
