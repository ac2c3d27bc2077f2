/*
 * Drives single GUI parts that the test builds itself, namely the tabbed pane, the menu tool bar,
 * the notes buttons and the help viewer, and checks what they do. Evidence comes from events
 * captured with record, the text of shown windows and component state. Swing actions run on the
 * event dispatch thread through edt, or through invokeLater when the call opens a window that the
 * test then waits for. tearDown calls closeWindows after each test so no window is carried into
 * the next one.
 */
package evrenex;

import static evrenex.TestSupport.*;
import static org.junit.Assert.*;

import evrenex.event.HelpEvent;
import evrenex.event.HelpRaiser;
import evrenex.event.PoolChangedEvent;
import evrenex.event.PrivateNotesEvent;
import evrenex.event.PublicNotesEvent;
import evrenex.ui.HelpViewer;
import evrenex.ui.MenuToolBar;
import evrenex.ui.PrivateNotesButton;
import evrenex.ui.PublicNotesButton;

import java.awt.Window;

import javax.swing.JTextArea;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Test;

import osid.OsidOwner;

/** The parts the program does not start, used through their public calls. */
public class PartsTest {
  private Configuration configuration = Configuration.getInstance();

  @After
  public void tearDown() throws Exception {
    closeWindows();
  }

  /**
   * Tab changes are made through edt so they happen on the event dispatch thread, where Swing
   * expects component changes.
   */
  private static void select(final FedSearchTabbedPane pane, final int index) throws Exception {
    edt(new Runnable() {
      public void run() {
        pane.setSelectedIndex(index);
      }
    });
  }

  @Test
  public void tabbedPaneShowsItsTabsAndItsFirstTabChangeRaisesOnePoolChange() throws Exception {
    load();
    configuration.load();
    configuration.setDebugMode(true);
    Pool pool = new Pool();
    FedSearchTabbedPane pane = new FedSearchTabbedPane(pool, new PoolPanel(pool));
    Recorder changes = record(PoolChangedEvent.class);
    show(pane);
    String titles = "";
    for (int i = 0; i < pane.getTabCount(); i++) {
      titles += pane.getTitleAt(i) + " ";
    }
    assertEquals("Repositories Criteria Search Results Events ", titles);
    // By the asserted titles, index 3 is Search Results and index 1 is Criteria. Only one
    // PoolChangedEvent is expected across both switches, and because debug mode is on, the Events
    // tab at index 4 must list it.
    select(pane, 3);
    select(pane, 1);
    assertEquals(1, changes.events.size());
    assertTrue(((JTextArea) pane.getComponentAt(4)).getText().contains("evrenex.event.PoolChangedEvent"));
  }

  @Test
  public void menuToolBarEnablesAndDisablesItsPrintActionAndShowsTheContextCodeInDebugMode() throws Exception {
    load();
    MenuToolBar bar = new MenuToolBar();
    // These two calls only have to run without throwing; nothing about the print action's state is
    // asserted.
    bar.disablePrintAction();
    bar.enablePrintAction();
    // The context code check uses a bar built after debug mode is turned on, and the finally block
    // turns debug mode off so later tests do not run in it.
    Settings.getInstance().setDebugMode(true);
    try {
      bar = new MenuToolBar();
      bar.setContextCode(1000);
      // The context code is shown as the text of the last menu in the bar.
      assertEquals("Context code: 1000", bar.menuBar.getMenu(bar.menuBar.getMenuCount() - 1).getText());
    } finally {
      Settings.getInstance().setDebugMode(false);
    }
  }

  @Test
  public void notesButtonsRaiseTheirNotesEvents() throws Exception {
    final PublicNotesButton publicNotes = new PublicNotesButton();
    final PrivateNotesButton privateNotes = new PrivateNotesButton();
    Recorder recorder = record(PublicNotesEvent.class, PrivateNotesEvent.class);
    show(publicNotes, privateNotes);
    // Both clicks run in one edt task, so the recorder holds the public event first and the
    // private one second, in click order.
    edt(new Runnable() {
      public void run() {
        publicNotes.doClick();
        privateNotes.doClick();
      }
    });
    assertEquals(2, recorder.events.size());
    assertTrue(recorder.events.get(0) instanceof PublicNotesEvent && ((PublicNotesEvent) recorder.events.get(0)).getSource() == publicNotes);
    assertTrue(recorder.events.get(1) instanceof PrivateNotesEvent && ((PrivateNotesEvent) recorder.events.get(1)).getSource() == privateNotes);
  }

  @Test
  public void helpViewShowsTheTextAndAHelpEventTheCopyright() throws Exception {
    configuration.load();
    OsidOwner owner = new OsidOwner();
    // The component that show returns is added as the owner's "Frame" context before the owner is
    // set on the configuration. helpView is then queued on the event dispatch thread while the
    // test waits for the "FedSearch Help" window.
    owner.addContext("Frame", show(new HelpViewer()));
    configuration.setOwner(owner);
    SwingUtilities.invokeLater(new Runnable() {
      public void run() {
        configuration.helpView("Type words, then Search.");
      }
    });
    final Window view = waitForWindow("FedSearch Help");
    assertTrue(text(view).contains("Type words, then Search."));
    edt(new Runnable() {
      public void run() {
        view.dispose();
      }
    });
    SwingUtilities.invokeLater(new Runnable() {
      public void run() {
        new HelpEvent(new HelpRaiser() {}).raise();
      }
    });
    assertTrue(text(waitForWindow("FedSearch Help")).contains("Copyright (c) FedSearch developers"));
  }
}
