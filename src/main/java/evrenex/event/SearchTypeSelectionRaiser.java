/*
 * Implemented by the source of SearchTypeSelectionEvent, which offers the chosen OSID 2 Type.
 */
package evrenex.event;

import org.osid.shared.Type;

public interface SearchTypeSelectionRaiser {
  Type getType();
}
