/*
 * A read-only text area that registers the base Event class as handled when added to a container,
 * and appends one line per delivered event naming the event's class and its source's class.
 */
package evrenex.event;

import mit.event.Event;
import mit.event.Listener;
import mit.swing.xJTextArea;

/**
 * Lists each event raised, with its source, for debugging.
 */
public class EventMonitorTextArea extends xJTextArea implements Listener {

  public void addNotify() {
    super.addNotify();
    try {
      setEditable(false);
      getAdapter().addHandled(Event.class);
    } catch (Exception ex) {
      ex.printStackTrace();
    }
  }

  public void eventRaised(Event e) {
    append(e.getClass().getName() + " " + e.getSource().getClass().getName() + "\n");
  }
}
