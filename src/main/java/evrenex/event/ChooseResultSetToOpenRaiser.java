/*
 * Marker for the source of a ChooseResultSetToOpenEvent; declares no methods.
 */
package evrenex.event;

public interface ChooseResultSetToOpenRaiser {
}
