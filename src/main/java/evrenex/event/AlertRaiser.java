/*
 * Implemented by the source of AlertEvent, which exposes its message through getAlertMessage.
 */
package evrenex.event;

public interface AlertRaiser {
  String getAlertMessage();
}
