/*
 * Marker for the source of a DisableSearchEvent; declares no methods.
 */
package evrenex.event;

public interface DisableSearchRaiser {
}
