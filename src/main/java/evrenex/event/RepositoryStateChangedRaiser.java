/*
 * Marker for the source of a RepositoryStateChangedEvent; declares no methods.
 */
package evrenex.event;

public interface RepositoryStateChangedRaiser {
}
