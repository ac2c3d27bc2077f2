/*
 * Marker for the source of a SavePoolEvent; declares no methods.
 */
package evrenex.event;

public interface SavePoolRaiser {
}
