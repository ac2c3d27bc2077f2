/*
 * Marker for the source of a SaveResultSetEvent; declares no methods.
 */
package evrenex.event;

public interface SaveResultSetRaiser {
}
