/*
 * Marks a source of sort ascending events; it declares no methods.
 */
package evrenex.event;

public interface SortAscendingRaiser {
}
