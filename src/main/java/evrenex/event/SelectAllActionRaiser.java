/*
 * Marker for the source of a SelectAllActionEvent; declares no methods.
 */
package evrenex.event;

public interface SelectAllActionRaiser {
}
