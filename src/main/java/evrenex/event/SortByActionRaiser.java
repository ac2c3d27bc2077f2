/*
 * A sort-by event source that supplies the part structure Id string to sort by.
 */
package evrenex.event;

public interface SortByActionRaiser {
  String getPartStructureIdString();
}
