/*
 * Marker for the source of a PublicNotesEvent; declares no methods.
 */
package evrenex.event;

public interface PublicNotesRaiser {
}
