// Stand-in for the outside mit.event library: only what this program calls.
package mit.event;

import java.awt.Component;
import java.util.EventObject;
import java.util.Vector;

import javax.swing.SwingUtilities;

/**
 * An event that delivers itself, at once and on the raising thread, to every registered component
 * whose adapter handles a class this event is an instance of.
 */
public class Event extends EventObject {

  public Event(Object source) {
    super(source);
  }

  public void raise() {
    Vector adapters = Adapter.registered();
    for (int i = 0; i < adapters.size(); i++) {
      Adapter adapter = (Adapter) adapters.elementAt(i);
      if (adapter.handles(this) && reaches(adapter.getComponent(), adapters)) {
        try {
          ((Listener) adapter.getComponent()).eventRaised(this);
        } catch (RuntimeException ex) {
          ex.printStackTrace();
        }
      }
    }
  }

  /**
   * An event whose source lies inside a component that contains its class reaches only handlers
   * inside that component.
   */
  private boolean reaches(Component handler, Vector adapters) {
    if (!(getSource() instanceof Component)) {
      return true;
    }
    Component source = (Component) getSource();
    for (int i = 0; i < adapters.size(); i++) {
      Adapter adapter = (Adapter) adapters.elementAt(i);
      Component container = adapter.getComponent();
      if (adapter.contains(this) && SwingUtilities.isDescendingFrom(source, container)
          && !SwingUtilities.isDescendingFrom(handler, container)) {
        return false;
      }
    }
    return true;
  }
}
