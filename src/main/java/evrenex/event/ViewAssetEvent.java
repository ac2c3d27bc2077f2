package evrenex.event;

import mit.event.Event;

/**
 * Raised by a ViewAssetRaiser, which is its source.
 */
public class ViewAssetEvent extends Event {
  public ViewAssetEvent(ViewAssetRaiser source) {
    super(source);
  }
}
