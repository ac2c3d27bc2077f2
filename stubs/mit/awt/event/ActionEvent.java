// Stand-in for the outside mit.awt library: only what this program calls.
package mit.awt.event;

import mit.event.Event;

public class ActionEvent extends Event {
  public ActionEvent(Object source) {
    super(source);
  }
}
