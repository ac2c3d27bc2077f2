/*
 * Lets the user pick a result-set file to save to in response to a ChooseResultSetToSaveAsEvent,
 * then announces it with a SaveAsResultSetEvent raised from this panel. The handler resolves the
 * canonical path and appends .xml when the name has no extension. If that file exists, it asks
 * before deleting it, and only then logs the choice and raises the event. Settings supply the
 * starting directory once, at construction.
 */
package evrenex.ui;

import evrenex.Pool;
import evrenex.Settings;
import evrenex.event.ChooseResultSetToSaveAsEvent;
import evrenex.event.ChooseResultSetToSaveAsRaiser;
import evrenex.event.SaveAsResultSetEvent;
import evrenex.event.SaveAsResultSetRaiser;
import evrenex.util.UtilityServices;

import java.io.File;

import javax.swing.JFileChooser;
import javax.swing.JOptionPane;

import mit.event.Event;
import mit.event.Listener;
import mit.swing.xJPanel;

//=============================================================================
public class SaveAsResultSetChooser extends xJPanel implements Listener, SaveAsResultSetRaiser
{
 //============================================================================
 private Settings      settings      = Settings.getInstance();
 private GUIServices   guiServices   = GUIServices.getInstance();
 //============================================================================
 private JFileChooser  chooser = new JFileChooser();
 private FileFilter    filter  = new FileFilter();
 /**
  * Set when a path is approved and set again when .xml is appended, both before the overwrite
  * question, so it can hold a path for which no event was raised.
  */
 private String        filename = null;
 //============================================================================

//----------------------------------------------------------------------------
public void addNotify() 
{
  super.addNotify();
  try
  {
   this.getAdapter().addHandled(ChooseResultSetToSaveAsEvent.class);
  }
  catch (Exception ex)
  {
   ex.printStackTrace();
  }
}
//----------------------------------------------------------------------------
public void eventRaised(Event e) 
{
  if (e instanceof ChooseResultSetToSaveAsEvent)
  {
    HandleChooseResultSetToSaveAsEvent((ChooseResultSetToSaveAsEvent) e);
  }
}
//----------------------------------------------------------------------------
public void HandleChooseResultSetToSaveAsEvent(ChooseResultSetToSaveAsEvent e) 
{
  ChooseResultSetToSaveAsRaiser raiser = (ChooseResultSetToSaveAsRaiser) e.getSource();
  int returnVal = chooser.showSaveDialog(this.getParent());
  if(returnVal == JFileChooser.APPROVE_OPTION) 
  {
    try
    {
      filename = chooser.getSelectedFile().getCanonicalPath();
      // add .xml when the file name has no extension
      if (!filename.endsWith(".xml") && new File(filename).getName().indexOf(".") == -1)
      {
        // Only the last name is checked for a dot: /data/run1 becomes /data/run1.xml,
        // /data/run1.txt stays as it is, and /a.b/run1 still gets .xml.
        filename = filename + ".xml";
      }
      // Existence is tested on the name after the extension is added, which is the path
      // getFilename returns.
      File file = new File(filename);
      if (file.exists())
      {
        // alert user that file already exists
        if (JOptionPane.showConfirmDialog(this.getParent(), UtilityServices.localize("FILE_OVERWRITE") + " " + filename, UtilityServices.localize("EVRENEX_APPLICATION"), JOptionPane.OK_CANCEL_OPTION) != JOptionPane.OK_OPTION)
        { 
          // Declining leaves the existing file untouched and raises no event.
          return;
        }
        // user wants to delete file
        file.delete();
      }
      guiServices.log(UtilityServices.localize("CHOOSING_TO_SAVE_AS_FILE") + " " + filename);
      (new SaveAsResultSetEvent(this)).raise();
    }
    catch (Throwable t)
    {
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
public SaveAsResultSetChooser(Pool pool)
{
  // bind chooser to filter
  filter.addExtension("xml");
  // The pattern text is appended to the localized description with no space between them.
  filter.setDescription(UtilityServices.localize("RESULT_SETS") + "*.xml");
  chooser.setFileFilter(filter);
  chooser.setCurrentDirectory(new File(settings.getResultSetDirectory()));
}
//----------------------------------------------------------------------------
};
