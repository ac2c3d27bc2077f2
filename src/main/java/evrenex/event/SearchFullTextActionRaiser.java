/*
 * Marker for the source of a SearchFullTextActionEvent; declares no methods.
 */
package evrenex.event;

public interface SearchFullTextActionRaiser {
}
