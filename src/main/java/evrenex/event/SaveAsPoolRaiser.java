/*
 * Source of SaveAsPoolEvent; Pool saves to the path that getFilename returns.
 */
package evrenex.event;

public interface SaveAsPoolRaiser {
  String getFilename();
}
