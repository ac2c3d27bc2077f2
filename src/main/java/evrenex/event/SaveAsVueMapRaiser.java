/*
 * Implemented by the source of SaveAsVueMapEvent, which names the file through getFilename.
 */
package evrenex.event;

public interface SaveAsVueMapRaiser {
  String getFilename();
}
