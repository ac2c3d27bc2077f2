/*
 * Marker for the source of an ExitEvent; declares no methods.
 */
package evrenex.event;

public interface ExitRaiser {
}
