/*
 * Builds the application's menu bar and exposes it, together with an empty tool bar, through
 * public fields. The constructor creates the Repository, Results, Search, Sort by, View and Help
 * menus. Their items are MenuAction instances, each given a fixed action command string. The
 * repository Add submenu and the Sort by menu are filled from parallel arrays in Settings, and
 * some items are added only on Windows. Clicking an item runs its MenuAction; this class's own
 * actionPerformed repeats the same command dispatch. setContextCode relabels a debug-only menu,
 * and the print action can be enabled or disabled.
 */
package evrenex.ui;

import evrenex.Settings;
import evrenex.util.BrowserLauncher;
import evrenex.util.UtilityServices;
import evrenex.util.VueExporter;

import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;

import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JToolBar;
import javax.swing.KeyStroke;
import javax.swing.SwingConstants;
import javax.swing.border.BevelBorder;

import mit.swing.xJPanel;

/**
 * The menubar and toolbar for the main application frame.
 * 
 */
public class MenuToolBar extends xJPanel implements ActionListener {

    private Settings settings = Settings.getInstance();
    private GUIServices guiServices = GUIServices.getInstance();
    private VueExporter vueExporter = VueExporter.getInstance();

    // hack to make sure we can register repositories
    private String[] repositoryPackages = null;
    /**
     * These are parallel arrays: entry i of each describes one repository, and the index i becomes
     * the suffix of that repository's action command.
     */
    private String[] repositoryDisplayNames = null;

    /**
     * The application menu bar
     */
    public JMenuBar menuBar;
    /**
     *  The application tool bar
     */
    public JToolBar toolBar;
 
    /**
     * Print action
     */
    private MenuAction printAction = new MenuAction(UtilityServices.localize("PRINT_MENU_ITEM_TEXT"), null);
    /**
     * The localized label prefix is read once, and setContextCode appends the number to it.
     */
    private String contextCodePrefix = UtilityServices.localize("CONTEXT_CODE");
    /**
     * This menu's text shows the context code; it joins the menu bar only in debug mode.
     */
    private JMenu contextCode = null;

    /**
     * This sort id belongs to this panel's own SORT_BY and SORT_ACTION handling; the MenuAction
     * instance behind each menu item keeps a separate copy.
     */
    private String sortByPartStructureIdString = settings.getSortByDefaultPartStructureId();

    /**
     * Replaces this panel's sort id, so the next SORT_ACTION handled here sorts by it.
     */
    public void setSortByPartStructureIdString(String sortByPartStructureIdString) {
        this.sortByPartStructureIdString = sortByPartStructureIdString;
    }

    public String getSortByPartStructureIdString() {
        return sortByPartStructureIdString;
    }

    /**
     * Construct the menubar and toolbar for the application frame.
     *
     */
    public MenuToolBar() {

        // Add Vue Exporter
        add(vueExporter);

        // Menus are built in this constructor and added to the bar at the end, so the bar's order
        // follows the add calls below, not the creation order here.
        menuBar = new JMenuBar();

        JMenu repository = new JMenu(UtilityServices.localize("REPOSITORY_MENU_TEXT")); // Repositories menu
        // The Add submenu holds one item per configured repository and is itself placed in the
        // Repository menu.
        JMenu repositoryAdd = new JMenu(UtilityServices.localize("Add")); // Repositories menu
        JMenu results = new JMenu(UtilityServices.localize("RESULTS_MENU_TEXT")); //Results menu
        JMenu search = new JMenu(UtilityServices.localize("SEARCH_MENU_TEXT")); //Search menu
        // The Sort by menu lists one item per configured sort field.
        JMenu sortBy = new JMenu(UtilityServices.localize("SORT_BY_MENU_TEXT")); //Sort by menu
        JMenu view = new JMenu(UtilityServices.localize("VIEW_MENU_TEXT")); //View menu
        JMenu window = new JMenu(UtilityServices.localize("WINDOW_MENU_TEXT")); // Window menu
        JMenu help = new JMenu(UtilityServices.localize("HELP_MENU_TEXT")); //Help menu
        // Starts labelled with the localized prefix and 1000 until setContextCode replaces the
        // number.
        contextCode = new JMenu(UtilityServices.localize("CONTEXT_CODE")+"1000"); //Context Code
       

        // Every action is built with a null icon, so the later getValue(Action.SMALL_ICON) calls
        // give null and set no icon.
        MenuAction repositoryAddAction = new MenuAction(UtilityServices.localize("ADD_REPOSITORY_MENU_ITEM_TEXT"), null);       
        // Each action here only supplies an item's label; the command string set on each item
        // decides what a click does.
        MenuAction removeRepositoryAction = new MenuAction(UtilityServices.localize("REMOVE_REPOSITORY_MENU_ITEM_TEXT"), null);
        MenuAction exportAction = new MenuAction(UtilityServices.localize("EXPORT_MENU_ITEM_TEXT"), null);
        MenuAction openPoolAction = new MenuAction(UtilityServices.localize("OPEN_POOL_MENU_ITEM_TEXT"), null);
        MenuAction savePoolAsAction = new MenuAction(UtilityServices.localize("SAVE_POOL_AS_MENU_ITEM_TEXT"), null);
        MenuAction openResultSetAction = new MenuAction(UtilityServices.localize("OPEN_RESULT_SET_MENU_ITEM_TEXT"), null);
        MenuAction saveResultSetAction = new MenuAction(UtilityServices.localize("SAVE_RESULT_SET_MENU_ITEM_TEXT"), null);
        MenuAction saveResultSetAsAction = new MenuAction(UtilityServices.localize("SAVE_RESULT_SET_AS_MENU_ITEM_TEXT"), null);
        MenuAction sortAscendingAction = new MenuAction(UtilityServices.localize("SORT_ASCENDING_MENU_ITEM_TEXT"), null);
        MenuAction sortDescendingAction = new MenuAction(UtilityServices.localize("SORT_DESCENDING_MENU_ITEM_TEXT"), null);
        
        MenuAction exitAction = new MenuAction(UtilityServices.localize("EXIT_MENU_ITEM_TEXT"), null);

        MenuAction clearAction = new MenuAction(UtilityServices.localize("CLEAR_MENU_ITEM_TEXT"), null);
        MenuAction selectAllAction = new MenuAction(UtilityServices.localize("SELECT_ALL_MENU_ITEM_TEXT"), null);
        MenuAction selectNoneAction = new MenuAction(UtilityServices.localize("SELECT_NONE_MENU_ITEM_TEXT"), null);
        MenuAction searchAction = new MenuAction(UtilityServices.localize("SEARCH_MENU_ITEM_TEXT"), null);
        MenuAction searchFullTextAction = new MenuAction(UtilityServices.localize("FULLTEXT_SEARCH_MENU_ITEM_TEXT"), null);
        MenuAction searchTitleAction = new MenuAction(UtilityServices.localize("TITLE_SEARCH_MENU_ITEM_TEXT"), null);
        MenuAction searchKeywordAction = new MenuAction(UtilityServices.localize("KEYWORD_SEARCH_MENU_ITEM_TEXT"), null);
        MenuAction sortByAction = new MenuAction(UtilityServices.localize("SORT_MENU_ITEM_TEXT"), null);
        MenuAction viewAssetAction = new MenuAction(UtilityServices.localize("VIEW_ASSET_MENU_ITEM_TEXT"), null);
        MenuAction viewMetadataAction = new MenuAction(UtilityServices.localize("VIEW_METADATA_MENU_ITEM_TEXT"), null);
        MenuAction preferencesAction = new MenuAction(UtilityServices.localize("PREFERENCES_MENU_ITEM_TEXT"), null);
        MenuAction helpAction = new MenuAction(UtilityServices.localize("HELP_MENU_ITEM_TEXT"), null);
        MenuAction aboutAction = new MenuAction(UtilityServices.localize("ABOUT_MENU_ITEM_TEXT"), null);

        //
        // Get the list of Repositories configured in the Settings subsystem
        //
        repositoryPackages = settings.getRepositoryPackages();
        // These arrays must be non-null, and the display names array must be at least as long as
        // the packages array, since the loop reads both at each index.
        repositoryDisplayNames = settings.getRepositoryDisplayNames();

        // An empty packages array leaves the Add submenu empty.
        int size = repositoryPackages.length;

        //
        // Now we build the list
        //
        for (int i =0; i < size; i++) {
            // Example: with three configured repositories this loop makes items with the commands
            // ADD_REPOSITORY_ACTION_0, _1 and _2, so the action can map a command back to its
            // array index.
            MenuAction ma = new MenuAction(repositoryDisplayNames[i], null);

            // Adding the action to the submenu creates the JMenuItem and makes this MenuAction its
            // handler, so a click reaches MenuAction.actionPerformed with the item's command.
            JMenuItem mi = repositoryAdd.add(ma);
            mi.setIcon((Icon) ma.getValue(Action.SMALL_ICON));
            mi.setHorizontalTextPosition(SwingConstants.RIGHT);

            // Without this line the item would report its label as the command, which the dispatch
            // does not recognise; the exact prefix plus index must be kept.
            mi.setActionCommand("ADD_REPOSITORY_ACTION_" + i);           
        }

        //
        // add the sub-menu of repository list
        //
        repository.add(repositoryAdd);

        // The Repository menu gets the Add submenu, then the remove, open pool and save pool
        // items, and, further below, select all and select none.
        JMenuItem item = repository.add(removeRepositoryAction);
        item.setIcon((Icon) removeRepositoryAction.getValue(Action.SMALL_ICON));
        item.setHorizontalTextPosition(SwingConstants.RIGHT);
        item.setActionCommand("REMOVE_REPOSITORY_ACTION");

        item = repository.add(openPoolAction);
        item.setHorizontalTextPosition(SwingConstants.RIGHT);
        item.setActionCommand("OPEN_POOL_ACTION");

        item = repository.add(savePoolAsAction);
        item.setHorizontalTextPosition(SwingConstants.RIGHT);
        item.setActionCommand("SAVE_POOL_AS_ACTION");

        // Exit is placed in the Repository menu only on Windows, bound to the shortcut modifier
        // plus F4.
        if (settings.isWindows()) {
            item = repository.add(exitAction);
            item.setIcon((Icon) exitAction.getValue(Action.SMALL_ICON));
            item.setHorizontalTextPosition(SwingConstants.RIGHT);
            item.setActionCommand("EXIT_ACTION");
            item.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_F4, Toolkit.getDefaultToolkit().getMenuShortcutKeyMask()));
        }

        // The Results menu holds clear, export, open and save result set, and the two sort
        // direction items.
        item = results.add(clearAction);
        item.setIcon((Icon) clearAction.getValue(Action.SMALL_ICON));
        item.setHorizontalTextPosition(SwingConstants.RIGHT);
        item.setActionCommand("CLEAR_ACTION");
        // The shortcut mask is the platform menu modifier from the default Toolkit, so clear is
        // bound to that modifier plus V.
        item.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_V, Toolkit.getDefaultToolkit().getMenuShortcutKeyMask()));

        item = results.add(exportAction);
        item.setIcon((Icon) exportAction.getValue(Action.SMALL_ICON));
        item.setHorizontalTextPosition(SwingConstants.RIGHT);
        item.setActionCommand("EXPORT_ACTION");

        item = results.add(openResultSetAction);
        item.setHorizontalTextPosition(SwingConstants.RIGHT);
        item.setActionCommand("OPEN_RESULT_SET_ACTION");

        item = results.add(saveResultSetAction);
        item.setHorizontalTextPosition(SwingConstants.RIGHT);
        item.setActionCommand("SAVE_RESULT_SET_ACTION");

        item = results.add(saveResultSetAsAction);
        item.setHorizontalTextPosition(SwingConstants.RIGHT);
        item.setActionCommand("SAVE_RESULT_SET_AS_ACTION");

        item = results.add(sortAscendingAction);
        item.setHorizontalTextPosition(SwingConstants.RIGHT);
        item.setActionCommand("SORT_ASCENDING_ACTION");

        item = results.add(sortDescendingAction);
        item.setHorizontalTextPosition(SwingConstants.RIGHT);
        item.setActionCommand("SORT_DESCENDING_ACTION");

        // Select all and select none go into the Repository menu after the Results items are
        // built, so they follow the exit item there.
        item = repository.add(selectAllAction);
        item.setHorizontalTextPosition(SwingConstants.RIGHT);
        item.setActionCommand("SELECT_ALL_ACTION");
        item.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_A, Toolkit.getDefaultToolkit().getMenuShortcutKeyMask()));

        item = repository.add(selectNoneAction);
        item.setHorizontalTextPosition(SwingConstants.RIGHT);
        item.setActionCommand("SELECT_NONE_ACTION");
        // Select none uses Shift plus A, a fixed modifier, unlike the platform shortcut mask used
        // for select all.
        item.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_A,java.awt.Event.SHIFT_MASK));

        // The Search menu holds the full text, title and keyword items.
        item = search.add(searchFullTextAction);
        item.setHorizontalTextPosition(SwingConstants.RIGHT);
        item.setActionCommand("SEARCH_FULLTEXT_ACTION");

        item = search.add(searchTitleAction);
        item.setHorizontalTextPosition(SwingConstants.RIGHT);
        item.setActionCommand("SEARCH_TITLE_ACTION");

        item = search.add(searchKeywordAction);
        item.setHorizontalTextPosition(SwingConstants.RIGHT);
        item.setActionCommand("SEARCH_KEYWORD_ACTION");


        // These are parallel arrays: label s is shown and sortByPartStructureIds[s] goes into the
        // command, so the id array must be at least as long as the label array.
        String[] sortByMenuItems = settings.getSortByMenuItems();
        String[] sortByPartStructureIds = settings.getSortByPartStructureIds();

        for(int s = 0; s < sortByMenuItems.length; s++){ 
            MenuAction sortByMenuAction = new MenuAction(sortByMenuItems[s], null);

            item = sortBy.add(sortByMenuAction);
            item.setHorizontalTextPosition(SwingConstants.RIGHT);
            // Example: id abc at index 0 gives the command SORT_BYabc, from which the dispatch
            // strips the seven-character prefix to get abc back.
            item.setActionCommand("SORT_BY" + sortByPartStructureIds[s]);
        }
       
        // View items use the VIEW_ASSET_ACTION and VIEW_METADATA_ACTION commands, which the
        // dispatch matches by prefix.
        item = view.add(viewAssetAction);
        item.setIcon((Icon) viewAssetAction.getValue(Action.SMALL_ICON));
        item.setHorizontalTextPosition(SwingConstants.RIGHT);
        item.setActionCommand("VIEW_ASSET_ACTION");

        item = view.add(viewMetadataAction);
        item.setIcon((Icon) viewMetadataAction.getValue(Action.SMALL_ICON));
        item.setHorizontalTextPosition(SwingConstants.RIGHT);
        item.setActionCommand("VIEW_METADATA_ACTION");

         // Preferences, and About below, are added only on Windows; on other platforms these items
         // do not exist in this menu bar.
         if (settings.isWindows()) {
          item = view.add(preferencesAction);
          item.setIcon((Icon) preferencesAction.getValue(Action.SMALL_ICON));
          item.setHorizontalTextPosition(SwingConstants.RIGHT);
          item.setActionCommand("PREFERENCES_ACTION");
          item.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_Z, Toolkit.getDefaultToolkit().getMenuShortcutKeyMask()));
         }

        if (settings.isWindows()) {
            item = help.add(aboutAction);
            item.setIcon((Icon) helpAction.getValue(Action.SMALL_ICON));
            item.setHorizontalTextPosition(SwingConstants.RIGHT);
            item.setActionCommand("ABOUT_ACTION");
        }

        // Help is added on every platform, after About when that item is present.
        item = help.add(helpAction);
        item.setIcon((Icon) helpAction.getValue(Action.SMALL_ICON));
        item.setHorizontalTextPosition(SwingConstants.RIGHT);
        item.setActionCommand("HELP_ACTION");

        // The menu bar order is Repository, Results, Search, Sort by, View, Help, with the context
        // code menu last when debug mode is on.
        menuBar.add(repository);
        menuBar.add(results);
        menuBar.add(search);
        menuBar.add(sortBy);
        menuBar.add(view);
        menuBar.add(help);

        // The context code is shown in debug mode.
        if (settings.isDebugMode()) {
            menuBar.add(contextCode);
        }
        menuBar.setBorder(new BevelBorder(BevelBorder.RAISED));

        //
        // Create the toolbar
        //
        toolBar = new JToolBar();

    }

    /**
     * Handle events from menu/toolbar items.
     *
     * @param e  the event
     */
    public void actionPerformed(ActionEvent e) {
        // hack to make sure we can register repositories
        if (repositoryPackages == null) {
            // Fills the arrays if they are still null, using the same Settings calls as the
            // constructor.
            repositoryPackages = settings.getRepositoryPackages();
            repositoryDisplayNames = settings.getRepositoryDisplayNames();
        }

         // Any exception in the dispatch, such as a null command, is logged.
         try {
            String actionCommand = e.getActionCommand();

            //
            // do this in case it's a repository addition thingy
            //
            if (actionCommand.indexOf("ADD_REPOSITORY_ACTION") != -1 ) {
                // Example: ADD_REPOSITORY_ACTION_1 adds entry 1 of both arrays to the pool; the
                // chain below then finds no match for it.
                int size = repositoryPackages.length;

                for (int i =0; i < size; i++) {
                    String add = "ADD_REPOSITORY_ACTION_" + i;

                    if (actionCommand.equals(add)) {
                       guiServices.getPool().addSource(repositoryPackages[i],repositoryDisplayNames[i]);
                       break;
                    }
                }
            }

            // Equality tests come before prefix tests. VIEW_ASSET_ACTION, VIEW_METADATA_ACTION,
            // SORT_ACTION and SORT_BY match by prefix, so commands with extra text after them also
            // match.
            if (actionCommand.equals("REMOVE_REPOSITORY_ACTION")) {
                guiServices.raiseRemoveRepositoryAction(); 
            } else if (actionCommand.equals("EXPORT_ACTION")) {
                vueExporter.export();
            }
            else if (actionCommand.equals("EXIT_ACTION")) {
                guiServices.raiseExitAction();

            }

            //
            // Handle every other action internally
            //
            else if (actionCommand.equals("CLEAR_ACTION")) {
               guiServices.raiseClearAction();
            } else if (actionCommand.equals("SELECT_ALL_ACTION")) {
                guiServices.raiseSelectAllAction();
            } else if (actionCommand.equals("SELECT_NONE_ACTION")) {
                guiServices.raiseSelectNoneAction();
            } else if (actionCommand.equals("SEARCH_ACTION")) {
                guiServices.raiseSearchAction();
            } else if (actionCommand.equals("SEARCH_FULLTEXT_ACTION")) {
                guiServices.raiseSearchFullTextAction();
            } else if (actionCommand.equals("SEARCH_TITLE_ACTION")) {
                guiServices.raiseSearchTitleAction();
            } else if (actionCommand.equals("SEARCH_KEYWORD_ACTION")) {
                guiServices.raiseSearchKeywordAction();
            } else if (actionCommand.startsWith("VIEW_ASSET_ACTION")) {
                guiServices.raiseViewAssetAction();
            } else if (actionCommand.startsWith("VIEW_METADATA_ACTION")) {
                guiServices.raiseViewAssetMetadataAction();
            } else if (actionCommand.startsWith("SORT_ACTION")) {
                // Sorts again by the stored id without changing it.
                guiServices.raiseSortByAction(sortByPartStructureIdString);
            } else if (actionCommand.startsWith("SORT_BY")) {
               // the part structure id follows the "SORT_BY" prefix
               sortByPartStructureIdString = actionCommand.substring(7);
                // Example: SORT_BYabc stores abc on this panel and requests a sort by abc.
                guiServices.raiseSortByAction(sortByPartStructureIdString);
            } else if (actionCommand.equals("PREFERENCES_ACTION")) {
              // A fresh Preferences window is built on every request.
              Preferences preferences = new Preferences();
              preferences.showPreferences();
            } else if (actionCommand.equals("ABOUT_ACTION")) {
                new About();
            } else if (actionCommand.equals("HELP_ACTION")) {
                // The help URL is read from Settings on each request and handed to
                // BrowserLauncher.
                String url = settings.getHelpURL();

                try {
                  // Any failure to open the browser, Errors included, is logged.
                  BrowserLauncher.openURL(url);
                } catch (Throwable t) {
                  guiServices.log(t);
                }

                

            }
         } catch (Exception ex) {
             guiServices.log(ex);
        }
    }

    
    /**
     * Enable the print action.
     *
     */
    public void enablePrintAction() {
        // Changes only the enabled state of printAction; any component built from that action
        // follows it.
        printAction.setEnabled(true);
    }

    /**
     * Disable the print action.
     *
     */
    public void disablePrintAction() {
        // Any component bound to printAction becomes disabled as well, and enablePrintAction
        // reverses this.
        printAction.setEnabled(false);
    }

    /**
     * Include the current context code in the MenuToolBar
     *
     */

    public void setContextCode(int contextCode) {
       // Example: setContextCode(42) sets the text to the localized prefix followed by 42.
       this.contextCode.setText(contextCodePrefix+(new Integer(contextCode).toString()));
    }
}
