package evrenex.event;

import mit.event.Event;

/**
 * Raised by a ViewAssetMetadataRaiser, which is its source.
 */
public class ViewAssetMetadataEvent extends Event {
  public ViewAssetMetadataEvent(ViewAssetMetadataRaiser source) {
    super(source);
  }
}
