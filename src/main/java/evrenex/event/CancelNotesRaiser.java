/*
 * Marker for the source of a CancelNotesEvent; declares no methods.
 */
package evrenex.event;

public interface CancelNotesRaiser {
}
