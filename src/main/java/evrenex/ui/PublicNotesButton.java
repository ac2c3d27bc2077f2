/*
 * Button that raises a PublicNotesEvent, with itself as source, when it is pressed. addNotify sets
 * its label and mnemonic and registers the mit ActionEvent class with the adapter. eventRaised
 * hands those events to HandleActionEvent, which raises the event only if the press came from this
 * button or this is the default button.
 */
package evrenex.ui;

import evrenex.event.PublicNotesEvent;
import evrenex.event.PublicNotesRaiser;

import mit.awt.event.ActionEvent;
import mit.event.Event;
import mit.event.Listener;
import mit.swing.xJButton;

//=============================================================================
public class PublicNotesButton extends xJButton implements Listener, PublicNotesRaiser
{
 //============================================================================

//----------------------------------------------------------------------------
public void addNotify() 
{
  super.addNotify();
  try
  {
    setText("PublicNotes");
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
    (new PublicNotesEvent(this)).raise();
  }
}
//----------------------------------------------------------------------------
};
