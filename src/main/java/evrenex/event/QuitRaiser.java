/*
 * Marker for the source of a QuitEvent; declares no methods.
 */
package evrenex.event;

public interface QuitRaiser {
}
