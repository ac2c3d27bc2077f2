/*
 * Marker for the source of a ChooseVueMapToSaveAsEvent; declares no methods.
 */
package evrenex.event;

public interface ChooseVueMapToSaveAsRaiser {
}
