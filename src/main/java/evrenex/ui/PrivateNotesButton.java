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
    // The class is looked up once and cached in actionEventClass; the second line reuses the
    // cached value. A missing class raises NoClassDefFoundError, which this catch does not
    // intercept.
    this.getAdapter().addHandled(actionEventClass == null ? actionEventClass = loadClass("mit.awt.event.ActionEvent") : actionEventClass );
    this.getAdapter().addContained(actionEventClass == null ? actionEventClass = loadClass("mit.awt.event.ActionEvent") : actionEventClass );
  }
  catch (Exception ex)
  {
   ex.printStackTrace();
  }
}
//----------------------------------------------------------------------------
public void eventRaised(Event e) 
{
  // Casting through Object keeps this test compilable whatever the declared relation between Event
  // and ActionEvent.
  if ((Object) e instanceof ActionEvent)
  {
    // PrivateNotesEvent is also raised for an action from another source while this is the default
    // button.
    HandleActionEvent((ActionEvent) (Object) e);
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

static Class actionEventClass;

static java.lang.Class loadClass(java.lang.String className) 
{
  try {
    return java.lang.Class.forName(className);
  } catch (java.lang.ClassNotFoundException e) {
    throw new java.lang.NoClassDefFoundError(e.getMessage());
  }
}

};
