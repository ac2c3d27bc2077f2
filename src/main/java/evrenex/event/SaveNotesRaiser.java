/*
 * Marker for the source of a SaveNotesEvent; declares no methods.
 */
package evrenex.event;

public interface SaveNotesRaiser {
}
