/*
 * Marker for the source of a SearchKeywordActionEvent; declares no methods.
 */
package evrenex.event;

public interface SearchKeywordActionRaiser {
}
