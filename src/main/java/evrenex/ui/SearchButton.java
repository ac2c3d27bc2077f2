/*
 * Turns clicks on this button into a SearchEvent. addNotify sets the localized text and icon and
 * registers for ActionEvents, eventRaised passes those on, and HandleActionEvent raises the search
 * only when the click's source is this button.
 */
package evrenex.ui;

import evrenex.Settings;
import evrenex.event.SearchEvent;
import evrenex.event.SearchRaiser;
import evrenex.util.UtilityServices;

import javax.swing.ImageIcon;

import mit.awt.event.ActionEvent;
import mit.event.Event;
import mit.event.Listener;
import mit.swing.xJButton;

//=============================================================================
public class SearchButton extends xJButton implements Listener, SearchRaiser
{
 //============================================================================
 private Settings settings = Settings.getInstance();
 //============================================================================

//----------------------------------------------------------------------------
public void addNotify() 
{
  super.addNotify();
  try
  {
    // Text, icon and registration are set in addNotify, so they take effect only once the button
    // is added to a displayed hierarchy.
    setText(UtilityServices.localize("SEARCH_BUTTON"));
    setIcon(new ImageIcon(settings.getSearchImage()));
    // Gives the button the Alt+S keyboard shortcut.
    setMnemonic('S');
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
  if (this.equals(e.getSource()))
  {
    (new SearchEvent(this)).raise();
  }
}
//----------------------------------------------------------------------------
};
