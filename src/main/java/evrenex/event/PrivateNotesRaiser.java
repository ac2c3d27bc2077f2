/*
 * Marker for the source of a PrivateNotesEvent; declares no methods.
 */
package evrenex.event;

public interface PrivateNotesRaiser {
}
