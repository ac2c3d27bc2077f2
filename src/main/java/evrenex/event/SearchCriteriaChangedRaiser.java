/*
 * An empty marker interface that declares no methods for implementers.
 */
package evrenex.event;

public interface SearchCriteriaChangedRaiser {
}
