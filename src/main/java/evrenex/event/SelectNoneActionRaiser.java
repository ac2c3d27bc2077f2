/*
 * Marker for the source of a SelectNoneActionEvent; declares no methods.
 */
package evrenex.event;

public interface SelectNoneActionRaiser {
}
