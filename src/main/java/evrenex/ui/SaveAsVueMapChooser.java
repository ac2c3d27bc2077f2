/*
 * Answers a save request with a file dialog, turns the chosen path into a checked file name and
 * passes it on by raising SaveAsVueMapEvent. The constructor fixes the filter and start directory,
 * addNotify registers for requests, and HandleChooseVueMapToSaveAsEvent does the dialog work. The
 * filename field is the only state the handler and getFilename share.
 */
package evrenex.ui;

import evrenex.Pool;
import evrenex.Settings;
import evrenex.event.ChooseVueMapToSaveAsEvent;
import evrenex.event.SaveAsVueMapEvent;
import evrenex.event.SaveAsVueMapRaiser;
import evrenex.util.UtilityServices;

import java.io.File;

import javax.swing.JFileChooser;
import javax.swing.JOptionPane;

import mit.event.Event;
import mit.event.Listener;
import mit.swing.xJPanel;

/**
 * Answers ChooseVueMapToSaveAsEvent with a save dialog in the VUE map directory and raises
 * SaveAsVueMapEvent with the chosen file name, ".vue" added when it has no extension.
 */
public class SaveAsVueMapChooser extends xJPanel implements Listener, SaveAsVueMapRaiser {
  private Settings settings = Settings.getInstance();
  private GUIServices guiServices = GUIServices.getInstance();
  private JFileChooser chooser = new JFileChooser();
  private FileFilter filter = new FileFilter();
  /**
   * Last approved path; null until one is chosen, and a later cancel keeps the previous value.
   */
  private String filename = null;

  /**
   * Registering here means requests reach this panel only after it joins a component hierarchy; a
   * failure is printed and the panel then gets no requests.
   */
  public void addNotify() {
    super.addNotify();
    try {
      getAdapter().addHandled(ChooseVueMapToSaveAsEvent.class);
    } catch (Exception ex) {
      ex.printStackTrace();
    }
  }

  public void eventRaised(Event e) {
    if (e instanceof ChooseVueMapToSaveAsEvent) {
      HandleChooseVueMapToSaveAsEvent((ChooseVueMapToSaveAsEvent) e);
    }
  }

  public void HandleChooseVueMapToSaveAsEvent(ChooseVueMapToSaveAsEvent e) {
    if (chooser.showSaveDialog(this.getParent()) != JFileChooser.APPROVE_OPTION) {
      return;
    }
    try {
      String name = chooser.getSelectedFile().getCanonicalPath();
      // Only the last path element is checked for a dot, so "map" becomes "map.vue" while
      // "plan.txt" keeps its own extension.
      if (new File(name).getName().indexOf(".") == -1) {
        name = name + ".vue";
      }
      // Existing files need an OK; any other answer returns before filename changes.
      if (new File(name).exists()
          && JOptionPane.showConfirmDialog(this.getParent(), UtilityServices.localize("FILE_OVERWRITE") + " " + name, UtilityServices.localize("EVRENEX_APPLICATION"), JOptionPane.OK_CANCEL_OPTION) != JOptionPane.OK_OPTION) {
        return;
      }
      // Set before raising, since the event is built from this object alone and carries no name of
      // its own.
      filename = name;
      guiServices.log(UtilityServices.localize("CHOOSING_TO_SAVE_AS_FILE") + " " + filename);
      (new SaveAsVueMapEvent(this)).raise();
    } catch (Throwable t) {
      guiServices.log(UtilityServices.localize("ERROR_CHOOSING_FILE") + " " + t.getMessage());
      guiServices.debugTrace(t);
    }
  }

  public String getFilename() {
    return filename;
  }

  public SaveAsVueMapChooser(Pool pool) {
    filter.addExtension("vue");
    filter.setDescription(UtilityServices.localize("VUE_MAPS"));
    chooser.setFileFilter(filter);
    // One chooser is reused, so later dialogs open where the user last browsed rather than at this
    // directory.
    chooser.setCurrentDirectory(new File(settings.getVueMapDirectory()));
  }
}
