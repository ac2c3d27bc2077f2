/*
 * Marker for the source of a ChooseRemoveSourceEvent; declares no methods.
 */
package evrenex.event;

public interface ChooseRemoveSourceRaiser {
}
