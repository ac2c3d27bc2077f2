/*
 * Source of OpenPoolEvent; Pool.open reads the path from getFilename.
 */
package evrenex.event;

public interface OpenPoolRaiser {
  String getFilename();
}
