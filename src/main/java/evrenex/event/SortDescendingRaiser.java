/*
 * Marks a source of sort descending events; it declares no methods.
 */
package evrenex.event;

public interface SortDescendingRaiser {
}
