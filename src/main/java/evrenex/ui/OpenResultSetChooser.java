/*
 * Lets the user pick a result-set XML file in response to a ChooseResultSetToOpenEvent, then
 * announces the pick with an OpenResultSetEvent raised from this panel. The constructor sets up
 * the file chooser once. addNotify registers the choose event with the adapter, and eventRaised
 * routes that event to the handler. The handler runs the open dialog, stores the canonical path
 * and raises the open event. The path is stored before the event is raised, and getFilename
 * returns it.
 */
package evrenex.ui;

import evrenex.Pool;
import evrenex.Settings;
import evrenex.event.ChooseResultSetToOpenEvent;
import evrenex.event.ChooseResultSetToOpenRaiser;
import evrenex.event.OpenResultSetEvent;
import evrenex.event.OpenResultSetRaiser;
import evrenex.util.UtilityServices;

import java.io.File;

import javax.swing.JFileChooser;

import mit.event.Event;
import mit.event.Listener;
import mit.swing.xJPanel;

//=============================================================================
public class OpenResultSetChooser extends xJPanel implements Listener, OpenResultSetRaiser
{
 //============================================================================
 private Settings      settings      = Settings.getInstance();
 private GUIServices   guiServices   = GUIServices.getInstance();
 //============================================================================
 private JFileChooser  chooser = new JFileChooser();
 private FileFilter    filter  = new FileFilter();
 /**
  * Last approved canonical path; null until the first successful choice, and unchanged when the
  * dialog is cancelled or the path cannot be resolved.
  */
 private String        filename = null;
 //============================================================================

//----------------------------------------------------------------------------
public void addNotify() 
{
  // Runs each time the panel becomes displayable, so ChooseResultSetToOpenEvent is handled only
  // once the panel sits in a shown hierarchy.
  super.addNotify();
  try
  {
   getAdapter().addHandled(ChooseResultSetToOpenEvent.class);
  }
  catch (Exception ex)
  {
   ex.printStackTrace();
  }
}
//----------------------------------------------------------------------------
public void eventRaised(Event e) 
{
  if (e instanceof ChooseResultSetToOpenEvent)
  {
    HandleChooseResultSetToOpenEvent((ChooseResultSetToOpenEvent) e);
  }
}
//----------------------------------------------------------------------------
public void HandleChooseResultSetToOpenEvent(ChooseResultSetToOpenEvent e) 
{
  ChooseResultSetToOpenRaiser raiser = (ChooseResultSetToOpenRaiser) e.getSource();
  // Modal: blocks until the dialog closes, and only APPROVE_OPTION acts, so cancel and error
  // results do nothing.
  int returnVal = chooser.showOpenDialog(this.getParent());
  if(returnVal == JFileChooser.APPROVE_OPTION) 
  {
    try
    {
      filename = chooser.getSelectedFile().getCanonicalPath();
      guiServices.log(UtilityServices.localize("CHOOSING_TO_OPEN_FILE") + " " + filename);
      (new OpenResultSetEvent(this)).raise();
    }
    catch (Throwable t)
    {
      // Any throwable, whether from resolving the path or from raising the event, is logged and
      // traced here and not passed back to the event raiser.
      guiServices.log(UtilityServices.localize("ERROR_CHOOSING_FILE") + " " + t.getMessage());
      guiServices.debugTrace(t);
    }
  }
}
//----------------------------------------------------------------------------
public String getFilename()
{ 
  return filename; 
}
//----------------------------------------------------------------------------
public OpenResultSetChooser(Pool pool)
{
  // bind chooser to filter
  filter.addExtension("xml");
  filter.setDescription(UtilityServices.localize("RESULT_SETS"));
  chooser.setFileFilter(filter);
  // Read from settings only once; the same chooser is reused, so later showings open wherever the
  // user last navigated.
  chooser.setCurrentDirectory(new File(settings.getResultSetDirectory()));
}
//----------------------------------------------------------------------------
};
