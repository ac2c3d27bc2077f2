/*
 * Marker implemented by Pool, source of every PoolChangedEvent it raises.
 */
package evrenex.event;

public interface PoolChangedRaiser {
}
