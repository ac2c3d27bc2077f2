/*
 * Lets the user pick a file to save the pool to in response to a ChoosePoolToSaveAsEvent, asks
 * before an existing file is overwritten, and announces the pick with a SaveAsPoolEvent raised
 * from this panel. addNotify registers the choose event, and eventRaised routes it to the handler.
 * The handler runs the save dialog, resolves the canonical path and confirms any overwrite before
 * it logs the choice and raises the event. getFilename returns the stored path.
 */
package evrenex.ui;

import evrenex.Settings;
import evrenex.event.ChoosePoolToSaveAsEvent;
import evrenex.event.ChoosePoolToSaveAsRaiser;
import evrenex.event.SaveAsPoolEvent;
import evrenex.event.SaveAsPoolRaiser;
import evrenex.util.UtilityServices;

import java.io.File;

import javax.swing.JFileChooser;
import javax.swing.JOptionPane;

import mit.event.Event;
import mit.event.Listener;
import mit.swing.xJPanel;

//=============================================================================
// Save As chooser has effect of choosing a pool filename to save to
// if  overwriting a file, provide confirmation
public class SaveAsPoolChooser extends xJPanel implements Listener, SaveAsPoolRaiser
{
 //============================================================================
 private Settings      settings      = Settings.getInstance();
 private GUIServices   guiServices   = GUIServices.getInstance();
 //============================================================================
 private JFileChooser  chooser = new JFileChooser();
 private FileFilter    filter  = new FileFilter();
 /**
  * Assigned as soon as a path is approved and before the overwrite question, so it can hold a path
  * for which no SaveAsPoolEvent was raised.
  */
 private String        filename = null;
 //============================================================================

//----------------------------------------------------------------------------
public void addNotify() 
{
  super.addNotify();
  try
  {
    this.getAdapter().addHandled(ChoosePoolToSaveAsEvent.class);
  }
  catch (Exception ex)
  {
    ex.printStackTrace();
  }
}
//----------------------------------------------------------------------------
public void eventRaised(Event e) 
{
  if (e instanceof ChoosePoolToSaveAsEvent)
  {
    HandleChoosePoolToSaveAsEvent((ChoosePoolToSaveAsEvent) e);
  }
}
//----------------------------------------------------------------------------
public void HandleChoosePoolToSaveAsEvent(ChoosePoolToSaveAsEvent e) 
{
  ChoosePoolToSaveAsRaiser raiser = (ChoosePoolToSaveAsRaiser) e.getSource();
  int returnVal = chooser.showSaveDialog(this.getParent());
  if(returnVal == JFileChooser.APPROVE_OPTION) 
  {
    try
    {
      filename = chooser.getSelectedFile().getCanonicalPath();
      File file = new File(filename);
      // Only an existing file triggers the question; the file itself is left in place here.
      if (file.exists())
      {
        // alert user that file already exists
        if (JOptionPane.showConfirmDialog(this.getParent(), UtilityServices.localize("FILE_OVERWRITE") + " " + filename, UtilityServices.localize("EVRENEX_APPLICATION"), JOptionPane.OK_CANCEL_OPTION) != JOptionPane.OK_OPTION)
        { 
          // Cancel and closing the confirm dialog both give a value other than OK_OPTION, so
          // either one ends the handler without the event.
          return;
        }
      }
      guiServices.log(UtilityServices.localize("CHOOSING_TO_SAVE_AS_FILE") + " " + filename);
      (new SaveAsPoolEvent(this)).raise();
    }
    catch (Throwable t)
    {
      // Failures in resolving the path or in raising the event are logged with their message and
      // traced, not rethrown.
      guiServices.log(UtilityServices.localize("ERROR_CHOOSING_FILE") + " " + t.getMessage());
      guiServices.debugTrace(t);
      return;
    }
  }
}
//----------------------------------------------------------------------------
public String getFilename()
{ 
  return filename; 
}
//----------------------------------------------------------------------------
public SaveAsPoolChooser()
{
  // bind chooser to filter
  filter.addExtension("xml");
  filter.setDescription(UtilityServices.localize("FEDERATED_SEARCH_POOLS"));
  // No starting directory is set, so the chooser opens at its default directory.
  chooser.setFileFilter(filter);
}
//----------------------------------------------------------------------------
};
