/*
 * Marker for the source of a SearchTitleActionEvent; declares no methods.
 */
package evrenex.event;

public interface SearchTitleActionRaiser {
}
