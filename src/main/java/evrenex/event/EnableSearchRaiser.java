/*
 * Marker for the source of an EnableSearchEvent; declares no methods.
 */
package evrenex.event;

public interface EnableSearchRaiser {
}
