/*
 * Marks a source of view asset metadata events; it declares no methods.
 */
package evrenex.event;

public interface ViewAssetMetadataRaiser {
}
