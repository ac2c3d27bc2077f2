// Stand-in for the outside mit.event library: only what this program calls.
package mit.event;

import java.awt.Component;
import java.util.Vector;

/**
 * The event registration of one component: the event classes it handles and the ones it keeps
 * inside itself. A component is registered from its first addHandled or addContained until
 * release.
 */
public class Adapter {
  private static Vector adapters = new Vector();

  private Component component;
  private Vector handled = new Vector();
  private Vector contained = new Vector();

  public Adapter(Component component) {
    this.component = component;
  }

  public void addHandled(Class eventClass) {
    add(handled, eventClass);
  }

  public void addContained(Class eventClass) {
    add(contained, eventClass);
  }

  /**
   * Stops delivery to the component; called when it leaves the displayed hierarchy.
   */
  public void release() {
    synchronized (adapters) {
      adapters.removeElement(this);
    }
  }

  Component getComponent() {
    return component;
  }

  boolean handles(Event event) {
    return component instanceof Listener && isInstance(handled, event);
  }

  boolean contains(Event event) {
    return isInstance(contained, event);
  }

  static Vector registered() {
    synchronized (adapters) {
      return new Vector(adapters);
    }
  }

  private void add(Vector classes, Class eventClass) {
    if (!classes.contains(eventClass)) {
      classes.addElement(eventClass);
    }
    synchronized (adapters) {
      if (!adapters.contains(this)) {
        adapters.addElement(this);
      }
    }
  }

  private static boolean isInstance(Vector classes, Event event) {
    for (int i = 0; i < classes.size(); i++) {
      if (((Class) classes.elementAt(i)).isInstance(event)) {
        return true;
      }
    }
    return false;
  }
}
