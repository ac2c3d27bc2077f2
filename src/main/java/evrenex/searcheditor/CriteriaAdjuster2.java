package evrenex.searcheditor;

import java.io.Serializable;

import org.osid.shared.Type;

/**
 * Adjusts search criteria for an OSID 2 repository that needs them in another form.
 */
public interface CriteriaAdjuster2 {
  Serializable adjust(Serializable searchCriteria, Type searchType);
}
