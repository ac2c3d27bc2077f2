package evrenex;

import evrenex.searcheditor.SearchTypeComboBox;
import evrenex.searcheditor.StringCriteriaEditorTextArea;
import evrenex.ui.GUIServices;
import evrenex.ui.MenuAction;
import evrenex.ui.SearchButton;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.Window;
import java.io.File;
import java.nio.file.Files;
import java.util.Vector;

import javax.swing.AbstractButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

import mit.event.Event;
import mit.event.Listener;
import mit.swing.xJPanel;

/**
 * What the tests share: the shipped settings, components shown in frames, events recorded, dialogs
 * found and the browser command's record.
 */
public class TestSupport {
  private static boolean loaded = false;

  /** Loads the shipped settings once, as FedSearch.main does. */
  public static Settings load() {
    if (!loaded) {
      Settings.getInstance().load("user.properties", "evrenex.properties");
      loaded = true;
    }
    return Settings.getInstance();
  }

  /** Runs on the event-dispatching thread and waits. */
  public static void edt(Runnable runnable) throws Exception {
    if (SwingUtilities.isEventDispatchThread()) {
      runnable.run();
    } else {
      SwingUtilities.invokeAndWait(runnable);
    }
  }

  /** Puts the components in a new frame, shown, so that they register for their events. */
  public static JFrame show(final Component... components) throws Exception {
    final JFrame[] frame = new JFrame[1];
    edt(new Runnable() {
      public void run() {
        frame[0] = new JFrame("test");
        xJPanel panel = new xJPanel();
        for (int i = 0; i < components.length; i++) {
          panel.add(components[i]);
        }
        frame[0].getContentPane().add(panel);
        frame[0].pack();
        frame[0].setVisible(true);
      }
    });
    return frame[0];
  }

  /** Records the events of the classes given, from the moment it is shown. */
  public static class Recorder extends xJPanel implements Listener {
    public Vector events = new Vector();
    private Class[] classes;

    public Recorder(Class... classes) {
      this.classes = classes;
    }

    public void addNotify() {
      super.addNotify();
      for (int i = 0; i < classes.length; i++) {
        getAdapter().addHandled(classes[i]);
      }
    }

    public void eventRaised(Event e) {
      events.addElement(e);
    }

    public Event last() {
      return events.isEmpty() ? null : (Event) events.lastElement();
    }
  }

  public static Recorder record(Class... classes) throws Exception {
    Recorder recorder = new Recorder(classes);
    show(recorder);
    return recorder;
  }

  /** Waits up to ten seconds for a shown window whose title contains the text. */
  public static Window waitForWindow(String title) throws Exception {
    for (int i = 0; i < 100; i++) {
      Window[] windows = Window.getWindows();
      for (int j = 0; j < windows.length; j++) {
        String t = windows[j] instanceof Frame ? ((Frame) windows[j]).getTitle()
            : windows[j] instanceof JDialog ? ((JDialog) windows[j]).getTitle() : null;
        if (windows[j].isShowing() && t != null && t.indexOf(title) != -1) {
          return windows[j];
        }
      }
      Thread.sleep(100);
    }
    throw new AssertionError("no window " + title);
  }

  /** All the text that labels, buttons and text components show inside the container. */
  public static String text(Container container) {
    StringBuffer buffer = new StringBuffer();
    Component[] components = container.getComponents();
    for (int i = 0; i < components.length; i++) {
      if (components[i] instanceof JLabel) {
        buffer.append(((JLabel) components[i]).getText()).append('\n');
      } else if (components[i] instanceof AbstractButton) {
        buffer.append(((AbstractButton) components[i]).getText()).append('\n');
      } else if (components[i] instanceof JTextComponent) {
        buffer.append(((JTextComponent) components[i]).getText()).append('\n');
      }
      if (components[i] instanceof Container) {
        buffer.append(text((Container) components[i]));
      }
    }
    return buffer.toString();
  }

  /** The option pane of the question dialog showing, or null. */
  public static JOptionPane question() {
    Window[] windows = Window.getWindows();
    for (int i = 0; i < windows.length; i++) {
      if (windows[i] instanceof JDialog && windows[i].isShowing() && find(windows[i], JOptionPane.class) != null) {
        return (JOptionPane) find(windows[i], JOptionPane.class);
      }
    }
    return null;
  }

  /** Closes every window, so that its components stop handling events. */
  public static void closeWindows() throws Exception {
    edt(new Runnable() {
      public void run() {
        Window[] windows = Window.getWindows();
        for (int i = 0; i < windows.length; i++) {
          windows[i].dispose();
        }
      }
    });
  }

  /** The URLs the browser command was asked to open, one a line; the record is emptied first by clearBrowser. */
  public static String browser() throws Exception {
    File log = new File("target/browser.log");
    for (int i = 0; i < 50 && !log.exists(); i++) {
      Thread.sleep(100);
    }
    Thread.sleep(200);
    return log.exists() ? new String(Files.readAllBytes(log.toPath())) : "";
  }

  public static void clearBrowser() {
    new File("target/browser.log").delete();
  }

  /** The main window's panels as FedSearch joins them, shown, with GUIServices holding the pool. */
  public static JFrame mainPanels() throws Exception {
    load();
    Pool pool = new Pool();
    GUIServices.getInstance().setPool(pool);
    return show(pool, new FedSearchSinglePanel(pool, new PoolPanel(pool)));
  }

  /** A click on the menu item with this command (see MenuToolBar), on the event-dispatching thread. */
  public static void menu(String command) throws Exception {
    edt(click(command));
  }

  /** The same click, queued, for commands that show a modal dialog. */
  public static void menuLater(String command) {
    SwingUtilities.invokeLater(click(command));
  }

  private static Runnable click(final String command) {
    return new Runnable() {
      public void run() {
        new MenuAction("test", null).actionPerformed(new java.awt.event.ActionEvent("test", 0, command));
      }
    };
  }

  /** Approves the file in the file chooser of the dialog with this title. */
  public static void chooseFile(String title, final File file) throws Exception {
    final JFileChooser chooser = (JFileChooser) find(waitForWindow(title), JFileChooser.class);
    edt(new Runnable() {
      public void run() {
        chooser.setSelectedFile(file);
        chooser.approveSelection();
      }
    });
    // lets the code that showed the chooser finish
    edt(new Runnable() {
      public void run() {
      }
    });
  }

  /** Types the criteria into the criteria editor inside the frame and clicks Search. */
  public static void search(final Container frame, final String criteria) throws Exception {
    edt(new Runnable() {
      public void run() {
        ((StringCriteriaEditorTextArea) find(frame, StringCriteriaEditorTextArea.class)).setText(criteria);
        ((SearchButton) find(frame, SearchButton.class)).doClick();
      }
    });
  }

  /** Each check box inside the container (the pool panel's): its text, "on"/"off", and "disabled" when it is. */
  public static String boxes(Container container) {
    StringBuffer buffer = new StringBuffer();
    Component[] components = container.getComponents();
    for (int i = 0; i < components.length; i++) {
      if (components[i] instanceof JCheckBox) {
        JCheckBox box = (JCheckBox) components[i];
        buffer.append(box.getText() + (box.isSelected() ? " on" : " off") + (box.isEnabled() ? "" : " disabled") + "\n");
      } else if (components[i] instanceof Container) {
        buffer.append(boxes((Container) components[i]));
      }
    }
    return buffer.toString();
  }

  /** The first component of the class inside the container, or null. */
  public static Component find(Container container, Class c) {
    Component[] components = container.getComponents();
    for (int i = 0; i < components.length; i++) {
      if (c.isInstance(components[i])) {
        return components[i];
      }
      if (components[i] instanceof Container) {
        Component found = find((Container) components[i], c);
        if (found != null) {
          return found;
        }
      }
    }
    return null;
  }

  /** The combo box of the search type panel inside the container. */
  public static JComboBox searchTypes(Container container) {
    return (JComboBox) find((Container) find(container, SearchTypeComboBox.class), JComboBox.class);
  }

  /** All the components of the class inside the container, depth first. */
  public static <T> Vector<T> findAll(Container container, Class<T> c) {
    Vector<T> found = new Vector<T>();
    Component[] components = container.getComponents();
    for (int i = 0; i < components.length; i++) {
      if (c.isInstance(components[i])) {
        found.addElement(c.cast(components[i]));
      }
      if (components[i] instanceof Container) {
        found.addAll(findAll((Container) components[i], c));
      }
    }
    return found;
  }
}
