/*
 * Button that turns its own presses into a PrivateNotesEvent raised with itself as source.
 * addNotify sets the label and mnemonic and registers ActionEvent, from the mit library and not
 * java.awt, with the adapter. eventRaised passes those events to HandleActionEvent, which raises
 * the notes event when this button is the source or is the default button.
 */
package evrenex.ui;

import evrenex.event.PrivateNotesEvent;
import evrenex.event.PrivateNotesRaiser;

import mit.awt.event.ActionEvent;
import mit.event.Event;
import mit.event.Listener;
import mit.swing.xJButton;

//=============================================================================
public class PrivateNotesButton extends xJButton implements Listener, PrivateNotesRaiser
{
 //============================================================================

//----------------------------------------------------------------------------
public void addNotify() 
{
  super.addNotify();
  try
  {
    setText("PrivateNotes");
    setMnemonic('P');
    this.getAdapter().addHandled(ActionEvent.class);
    this.getAdapter().addContained(ActionEvent.class);
  }
  catch (Exception ex)
  {
   ex.printStackTrace();
  }
}
//----------------------------------------------------------------------------
public void eventRaised(Event e) 
{
  if (e instanceof ActionEvent)
  {
    HandleActionEvent((ActionEvent) e);
  }
}
//----------------------------------------------------------------------------
public void HandleActionEvent(ActionEvent e) 
{
  // is event source?
  if (this.equals(e.getSource()) || this.isDefaultButton())
  {
    (new PrivateNotesEvent(this)).raise();
  }
}
//----------------------------------------------------------------------------
};
