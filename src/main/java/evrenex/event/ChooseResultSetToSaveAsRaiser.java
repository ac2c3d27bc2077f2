/*
 * Marker for the source of a ChooseResultSetToSaveAsEvent; declares no methods.
 */
package evrenex.event;

public interface ChooseResultSetToSaveAsRaiser {
}
