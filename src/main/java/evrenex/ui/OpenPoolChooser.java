/*
 * Lets the user pick a saved pool file and announces the choice. The constructor limits the file
 * chooser to xml files and starts it in the data directory from Settings. When a
 * ChoosePoolToOpenEvent arrives, the chooser dialog opens. On approval the file's canonical path
 * is stored, then an OpenPoolEvent is raised with this panel as its source, so listeners can read
 * the path through getFilename.
 */
package evrenex.ui;

import evrenex.Settings;
import evrenex.event.ChoosePoolToOpenEvent;
import evrenex.event.ChoosePoolToOpenRaiser;
import evrenex.event.OpenPoolEvent;
import evrenex.event.OpenPoolRaiser;
import evrenex.util.UtilityServices;

import java.io.File;

import javax.swing.JFileChooser;

import mit.event.Event;
import mit.event.Listener;
import mit.swing.xJPanel;

public class OpenPoolChooser extends xJPanel implements Listener, OpenPoolRaiser{

  private Settings settings = Settings.getInstance();
  private GUIServices guiServices = GUIServices.getInstance();
  private JFileChooser chooser = new JFileChooser();

  private FileFilter filter = new FileFilter();
  /**
   * Holds the last approved path and is null until the first approval; cancelling leaves it
   * unchanged.
   */
  private String filename = null;

  public void addNotify() {
    super.addNotify();
    try {
      getAdapter().addHandled(ChoosePoolToOpenEvent.class);
    } catch (Exception ex) {
      ex.printStackTrace();
    }
  }

  public void eventRaised ( Event e ) {

        if( e instanceof ChoosePoolToOpenEvent ) {
          HandleChoosePoolToOpenEvent((ChoosePoolToOpenEvent) e);
        }

  }

  public void HandleChoosePoolToOpenEvent ( ChoosePoolToOpenEvent e ) {

    ChoosePoolToOpenRaiser raiser = (ChoosePoolToOpenRaiser) e.getSource();

    int returnVal = chooser.showOpenDialog(this.getParent());

    if (returnVal == JFileChooser.APPROVE_OPTION) {

       try {

         // The path is stored before raising, so the raised event's source already reports the new
         // path.
         filename = chooser.getSelectedFile().getCanonicalPath();
         guiServices.log(UtilityServices.localize("CHOOSING_TO_OPEN_FILE") + " " + filename);

         OpenPoolEvent event = new OpenPoolEvent(this);
         event.raise();

       } catch (Throwable t) {

         // Failures in resolving the path or raising the event are logged with a debug trace.
         guiServices.log(UtilityServices.localize("ERROR_CHOOSING_FILE") + " " + t.getMessage());
         guiServices.debugTrace(t);

       }
    }
  }

  public String getFilename() {
    return filename;
  }

  public OpenPoolChooser() {
    filter.addExtension("xml");
    filter.setDescription(UtilityServices.localize("FEDERATED_SEARCH_POOLS"));
    chooser.setFileFilter(filter);
    chooser.setCurrentDirectory(new File(settings.getDataDirectory()));
  }
  
}
