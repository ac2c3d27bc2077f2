/*
 * Marks a source of view asset events; it declares no methods.
 */
package evrenex.event;

public interface ViewAssetRaiser {
}
