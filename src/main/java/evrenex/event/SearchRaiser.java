/*
 * Marker for the source of a SearchEvent; declares no methods.
 */
package evrenex.event;

public interface SearchRaiser {
}
