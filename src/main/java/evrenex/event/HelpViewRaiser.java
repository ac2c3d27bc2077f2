/*
 * Implemented by the source of HelpViewEvent, which supplies its text through getHelpText.
 */
package evrenex.event;

public interface HelpViewRaiser {
  String getHelpText();
}
