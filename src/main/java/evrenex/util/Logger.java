/*
 * Receives LogEvents once addNotify has registered for them, and takes the text from the event's
 * source. Each message opens, appends to and closes the file, so nothing stays open between
 * events.
 */
package evrenex.util;

import evrenex.Settings;
import evrenex.event.LogEvent;
import evrenex.event.LogRaiser;

import java.io.FileWriter;

import mit.event.Event;
import mit.event.Listener;
import mit.swing.xJPanel;

/**
 * Writes the message of each LogEvent to the log file, or to standard output when there is none.
 */
public class Logger extends xJPanel implements Listener {
  private Settings settings = Settings.getInstance();

  public void addNotify() {
    super.addNotify();
    try {
      getAdapter().addHandled(LogEvent.class);
    } catch (Exception ex) {
      ex.printStackTrace();
    }
  }

  public void eventRaised(Event e) {
    if (e instanceof LogEvent) {
      HandleLogEvent((LogEvent) e);
    }
  }

  public void HandleLogEvent(LogEvent e) {
    // The source must implement LogRaiser or this cast throws ClassCastException.
    LogRaiser raiser = (LogRaiser) e.getSource();
    String logFile = settings.getLogFile();
    if (logFile == null) {
      System.out.println(raiser.getLogMessage());
      return;
    }
    try {
      // The true flag appends instead of overwriting earlier messages.
      FileWriter writer = new FileWriter(logFile, true);
      writer.write(raiser.getLogMessage() + System.getProperty("line.separator"));
      writer.close();
    } catch (Throwable t) {
      System.out.println(raiser.getLogMessage());
    }
  }
}
