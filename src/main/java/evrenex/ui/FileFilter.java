/*
 * File chooser filter that stores its extensions in lowercase and matches them without regard to
 * case.
 */
package evrenex.ui;

import java.io.File;
import java.util.Vector;

/**
 * File chooser filter that accepts directories and files with one of its extensions.
 */
public class FileFilter extends javax.swing.filechooser.FileFilter {
  private Vector extensions = new Vector();
  private String description = null;

  public void addExtension(String extension) {
    extensions.addElement(extension.toLowerCase());
  }

  public void setDescription(String description) {
    this.description = description;
  }

  public String getDescription() {
    return description;
  }

  public boolean accept(File file) {
    if (file.isDirectory()) {
      return true;
    }
    String name = file.getName();
    int i = name.lastIndexOf('.');
    // Only the text after the last dot counts, and the dot must not come first: ".xml" is
    // rejected, "Map.XML" passes for "xml", and a name with no dot is rejected.
    return i > 0 && extensions.contains(name.substring(i + 1).toLowerCase());
  }
}
