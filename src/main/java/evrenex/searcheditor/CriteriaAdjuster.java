package evrenex.searcheditor;

import java.io.Serializable;

import osid.shared.Type;

/**
 * Adjusts search criteria for an OSID 1 repository that needs them in another form.
 */
public interface CriteriaAdjuster {
  Serializable adjust(Serializable searchCriteria, Type searchType);
}
