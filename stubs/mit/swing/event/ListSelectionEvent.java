// Stand-in for the outside mit.swing library: only what this program calls.
package mit.swing.event;

import mit.event.Event;

public class ListSelectionEvent extends Event {
  public ListSelectionEvent(Object source) {
    super(source);
  }
}
