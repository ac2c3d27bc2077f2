package evrenex;

import evrenex.event.ExitEvent;
import evrenex.event.ExitRaiser;
import evrenex.event.QuitEvent;
import evrenex.event.QuitRaiser;
import evrenex.ui.About;
import evrenex.ui.Alert;
import evrenex.ui.GUIServices;
import evrenex.ui.HelpViewer;
import evrenex.ui.MenuToolBar;
import evrenex.ui.SplashScreen;
import evrenex.util.Dump;
import evrenex.util.Logger;
import evrenex.util.UtilityServices;

import com.apple.eawt.Application;
import com.apple.eawt.ApplicationEvent;
import com.apple.eawt.ApplicationListener;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

import mit.event.Event;
import mit.event.Listener;
import mit.swing.xJPanel;

import org.osid.OsidContext;

import osid.OsidOwner;

/**
 * FedSearch allows the browsing and searching of a set of
 * repositories through single panel GUI.
 */
public class FedSearch extends xJPanel implements Listener, ApplicationListener {
  private static JFrame frame = null;
  private OsidOwner owner = new OsidOwner();
  private OsidContext context = new OsidContext();
  private Settings settings = Settings.getInstance();
  private GUIServices guiServices = null;
  private Pool pool = null;

  /**
   * Called when the container is notified of the add.
   */
  public void addNotify()
  {
    super.addNotify();

    try {
      getAdapter().addHandled(ExitEvent.class);
      getAdapter().addHandled(QuitEvent.class);
    } catch (Exception ex) {
      ex.printStackTrace();
    }
  }

  /**
   * Called by the event dispatcher when an Event
   * has been raised that this has registered for
   * notification for.
   * 
   * @param Event the Event propagated.
   */
  public void eventRaised(Event event) {
    if (event instanceof ExitEvent) {
      HandleExitEvent((ExitEvent) event);
    } else if (event instanceof QuitEvent) {
      HandleQuitEvent((QuitEvent) event);
    }
  }

  /**
   * Handles an ExitEvent by exiting the application.
   * 
   * @param ExitEvent the handled ExitEvent.
   */
  public void HandleExitEvent(ExitEvent event) {
    ExitRaiser raiser = (ExitRaiser)event.getSource();

    quit();
  }

  /**
   * Handles a QuitEvent by exiting the application.
   * 
   * @param QuitEvent the handled QuitEvent.
   */
  public void HandleQuitEvent(QuitEvent event) {
    QuitRaiser raiser = (QuitRaiser)event.getSource();

    quit();
  }

  /**
   * Set up FedSearch panels.
   * 
   * @param frame the application frame.
   */
  public FedSearch(JFrame frame) {
    try {
      guiServices = GUIServices.getInstance();

      // The Mac look and feel and menu properties are set only when Settings reports a Mac.
      // Registering this as ApplicationListener routes the About, Preferences and Quit menu items
      // to the handle methods below.
      if (settings.isMac()) {
        UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
        System.setProperty("apple.laf.useScreenMenuBar", "true");
        System.setProperty("com.apple.mrj.application.apple.menu.about.name", settings.getApplicationTitle());
        System.setProperty("com.apple.macos.smallTabs", "true");
        System.setProperty("com.apple.mrj.application.live-resize", "true");
        Application application = new Application();
        application.addAboutMenuItem();
        application.setEnabledAboutMenu(true);
        application.addPreferencesMenuItem();
        application.setEnabledPreferencesMenu(true);
        application.addApplicationListener(this);
      }

      guiServices.setParentFrame(frame);
      owner.addContext("Frame", frame);
      Configuration.getInstance().setOwner(owner);

      int windowWidth = settings.getWindowWidth();
      int windowHeight = settings.getWindowHeight();

      // Preferred and minimum size both come from settings, so frame.pack() sizes the window to
      // the configured width and height.
      this.setPreferredSize(new Dimension(windowWidth, windowHeight));
      this.setMinimumSize(new Dimension(windowWidth, windowHeight));

      frame.setIconImage(new ImageIcon(settings.getIconifyImage()).getImage());

      this.add(guiServices);
      this.add(new Logger());

      // The pool is created and handed to GUIServices before the panels that take it are built.
      // PoolPanel must exist before FedSearchSinglePanel, which adds menu choosers to it.
      pool = new Pool();
      guiServices.setPool(pool);
      PoolPanel poolPanel = new PoolPanel(pool);
      this.add(pool);

      this.add(new FedSearchSinglePanel(pool, poolPanel));

      this.add(new Alert());
      this.add(new HelpViewer());

      /**
      * If an auto-open pool is configured, open it.
      * Do this after all initialization.
      */
      String autoOpenPool = settings.getAutoOpenPool();

      if (autoOpenPool != null) {
        guiServices.log("Opening pool...");
        pool.open(autoOpenPool);
        poolPanel.populate();
        guiServices.getSearchTypeComboBox().populateComboBox();
        this.validate();
      }
    } catch (Throwable t) {
      // Any failure is only printed; components added before it stay in place.
      t.printStackTrace();
    }
  }

  /**
   * Load the settings and start the GUI.
   */ 
  public static void main(String[] args)
  {
    try {
      // Exactly two arguments are required: the user properties path, then the application
      // properties path. Any other count exits with status 1.
      if (args.length != 2) {
        System.out.println("Usage: Evrenex userProperties applicationProperties");
        System.exit(1);
      }

      Settings settings = Settings.getInstance();
      // Settings are loaded before the dump, the splash screen or any GUI code reads them.
      settings.load(args[0], args[1]);

      Dump dump = new Dump();
      dump.dumpSettings();

      new SplashScreen();

      // The frame and its panels are built on the event-dispatching thread.
      SwingUtilities.invokeLater(new Runnable() {
        public void run() {
          createAndShowGUI();
        }
      });
    } catch (Throwable t) {
      t.printStackTrace();
      System.exit(1);
    }
  }

  /**
   * Create the GUI and show it.  For thread safety,
   * this method should be invoked from the
   * event-dispatching thread.
   */
  static void createAndShowGUI()
  {
    try {
      //Make sure we have nice window decorations.
      JFrame.setDefaultLookAndFeelDecorated(true);

      Settings settings = Settings.getInstance();
      GUIServices guiServices = GUIServices.getInstance();

      //Create and set up the window.
      frame = new JFrame(settings.getApplicationTitle());
      MenuToolBar menuToolBar = new MenuToolBar();
      frame.setJMenuBar(menuToolBar.menuBar);
      guiServices.setMenuToolBar(menuToolBar);
      menuToolBar.setContextCode(1000);
      menuToolBar.toolBar.setMaximumSize(menuToolBar.toolBar.getSize());
      frame.getContentPane().add(menuToolBar.toolBar,BorderLayout.NORTH);

      frame.addWindowListener(new WindowAdapter() {
        public void windowClosing(WindowEvent ev)
        {
          // Closing the window raises a quit through GUIServices instead of exiting here.
          GUIServices guiServices = GUIServices.getInstance();
          guiServices.raiseQuit();
        }
      });
      frame.getContentPane().add(new FedSearch(frame), BorderLayout.CENTER);

      // Display the window.
      frame.pack();
      frame.setVisible(true);
      frame.validate();
    } catch (Throwable t) {
      t.printStackTrace();
    }
  }

  /**
   * Exit the application.
   */
  public void quit() {
    if (pool.isChanged()) {
      // With OK_CANCEL_OPTION the OK button returns OK_OPTION, which has the same value as
      // YES_OPTION, so pressing OK saves the pool. Cancel or closing the dialog skips the save.
      if (JOptionPane.showConfirmDialog(this.getParent(), UtilityServices.localize("CHANGED_POOL_OVERWRITE") + " " + pool.getOpenedPathName(), settings.getApplicationTitle(), JOptionPane.OK_CANCEL_OPTION) == JOptionPane.YES_OPTION) {
        guiServices.raiseSavePool();
      }
    }

    // The application exits with status 0 whether or not the pool was saved.
    System.exit(0);
  }

  /**
   * Handle an About request.
   */
  public void handleAbout(ApplicationEvent applicationEvent) {
    applicationEvent.setHandled(true);
    new About();
  }

  /**
   * Handle an Open request.
   */
  public void handleOpenApplication(ApplicationEvent applicationEvent)
  {
  }

  /**
   * Handle an OpenFile request.
   */
  public void handleOpenFile(ApplicationEvent applicationEvent)
  {
  }

  /**
   * Handle an Preferences request.
   */
  public void handlePreferences(ApplicationEvent applicationEvent) {
    applicationEvent.setHandled(true);
    evrenex.ui.Preferences preferences = new evrenex.ui.Preferences();
    preferences.showPreferences();
  }

  /**
   * Handle an Print request.
   */
  public void handlePrintFile(ApplicationEvent applicationEvent)
  {
  }

  /**
   * Handle an Quit request.
   */
  public void handleQuit(ApplicationEvent applicationEvent) {
    // Marked handled before quit(), which ends the process with System.exit and never returns.
    applicationEvent.setHandled(true);
    quit();
  }

  /**
   * Handle an ReOpen request.
   */
  public void handleReOpenApplication(ApplicationEvent applicationEvent)
  {
  }
}
