/*
 * Marker for the source of a HelpEvent; declares no methods.
 */
package evrenex.event;

public interface HelpRaiser {
}
