/*
 * Implemented by the source of LogEvent, which supplies its message through getLogMessage.
 */
package evrenex.event;

public interface LogRaiser {
  String getLogMessage();
}
