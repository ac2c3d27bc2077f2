/*
 * Marker for the source of a ClearResultsEvent; declares no methods.
 */
package evrenex.event;

public interface ClearResultsRaiser {
}
