package evrenex.searcheditor;

import java.io.Serializable;

/**
 * An editor of search criteria.
 */
public interface CriteriaEditor {
  /**
   * @return the criteria entered, one search each, or null when there are none.
   */
  Serializable[] getCriteria();
}
