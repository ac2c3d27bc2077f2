/*
 * Implemented by the source of SaveAsResultSetEvent, which names the file through getFilename.
 */
package evrenex.event;

public interface SaveAsResultSetRaiser {
  String getFilename();
}
