package evrenex.util;

import evrenex.event.ChooseVueMapToSaveAsEvent;
import evrenex.event.ChooseVueMapToSaveAsRaiser;

import mit.swing.xJPanel;

/**
 * Starts the export of the results as a VUE map by asking for the map file.
 */
public class VueExporter extends xJPanel implements ChooseVueMapToSaveAsRaiser {
  private static VueExporter vueExporter = new VueExporter();

  private VueExporter() {
  }

  public static VueExporter getInstance() {
    return vueExporter;
  }

  public void export() {
    (new ChooseVueMapToSaveAsEvent(this)).raise();
  }
}
