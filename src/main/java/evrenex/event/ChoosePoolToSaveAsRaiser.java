/*
 * Marker implemented by Pool, source of the ChoosePoolToSaveAsEvent it raises.
 */
package evrenex.event;

public interface ChoosePoolToSaveAsRaiser {
}
