/*
 * Registers for AlertEvent once added to a component tree, then shows each alert's message in a
 * warning dialog owned by the parent frame and titled with the application title.
 */
package evrenex.ui;

import evrenex.Settings;
import evrenex.event.AlertEvent;
import evrenex.event.AlertRaiser;

import javax.swing.JOptionPane;

import mit.event.Event;
import mit.event.Listener;
import mit.swing.xJPanel;

/**
 * Shows the message of each AlertEvent in a dialog.
 */
public class Alert extends xJPanel implements Listener {
  private Settings settings = Settings.getInstance();
  private GUIServices guiServices = GUIServices.getInstance();

  public void addNotify() {
    super.addNotify();
    try {
      // Runs after super.addNotify; a failure is printed, not rethrown.
      getAdapter().addHandled(AlertEvent.class);
    } catch (Exception ex) {
      ex.printStackTrace();
    }
  }

  public void eventRaised(Event e) {
    if (e instanceof AlertEvent) {
      HandleAlertEvent((AlertEvent) e);
    }
  }

  public void HandleAlertEvent(AlertEvent e) {
    // The source must be an AlertRaiser such as GUIServices, which stores the message just before
    // raising the event.
    AlertRaiser raiser = (AlertRaiser) e.getSource();
    JOptionPane.showMessageDialog(guiServices.getParentFrame(), raiser.getAlertMessage(), settings.getApplicationTitle(), JOptionPane.WARNING_MESSAGE);
  }
}
