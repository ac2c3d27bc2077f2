/*
 * Marker for the source of a ChoosePoolToOpenEvent; declares no methods.
 */
package evrenex.event;

public interface ChoosePoolToOpenRaiser {
}
