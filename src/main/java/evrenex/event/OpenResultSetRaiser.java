/*
 * Implemented by the source of OpenResultSetEvent, which names the file through getFilename.
 */
package evrenex.event;

public interface OpenResultSetRaiser {
  String getFilename();
}
