/*
 * Handles a menu item's action by mapping its action command string to an application operation. A
 * command of ADD_REPOSITORY_ACTION_ plus an index adds the repository at that index in Settings to
 * the shared pool. Other commands run through an if/else chain that leads to GUIServices raise
 * methods, the VueExporter, the Preferences and About windows, or the browser for the help URL.
 * Each instance keeps its own current sort part structure id, which SORT_BY commands update and
 * SORT_ACTION reuses. Exceptions in the dispatch are logged through GUIServices, not thrown.
 */
package evrenex.ui;

import evrenex.Settings;
import evrenex.util.BrowserLauncher;
import evrenex.util.VueExporter;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.AbstractAction;
import javax.swing.Icon;

public class MenuAction extends AbstractAction implements ActionListener {

    private Settings settings = Settings.getInstance();
    private GUIServices guiServices = GUIServices.getInstance();
    private VueExporter vueExporter = VueExporter.getInstance();

    // hack to make sure we can register repositories
    private String[] repositoryPackages = null;
    /**
     * These are parallel arrays from Settings: index i of the packages and index i of the display
     * names describe the same repository. Both stay null until the first action.
     */
    private String[] repositoryDisplayNames = null;

    /**
     * Starts as the default id from Settings, is changed by a SORT_BY command or by the setter,
     * and is passed with each sort request.
     */
    private String sortByPartStructureIdString = settings.getSortByDefaultPartStructureId();

    public void setSortByPartStructureIdString(String sortByPartStructureIdString) {
        this.sortByPartStructureIdString = sortByPartStructureIdString;
    }

    public String getSortByPartStructureIdString() {
        return sortByPartStructureIdString;
    }

    public MenuAction(String text, Icon icon) {
        super(text, icon);
    }

    public void actionPerformed(ActionEvent e) {


        // hack to make sure we can register repositories
        if (repositoryPackages == null) {
            // The arrays are loaded once, on the first action, and kept for later ones; the null
            // check tests only the packages array.
            repositoryPackages = settings.getRepositoryPackages();
            repositoryDisplayNames = settings.getRepositoryDisplayNames();
        }

        // Any exception in the dispatch, such as a null command failing in indexOf, is logged.
        try {
            String actionCommand = e.getActionCommand();

            //
            // do this in case it's a repository addition thingy
            //
            if (actionCommand.indexOf("ADD_REPOSITORY_ACTION") != -1) {
                // Example: command ADD_REPOSITORY_ACTION_2 matches at i = 2 and adds
                // repositoryPackages[2] under repositoryDisplayNames[2]. An index at or past the
                // array length matches nothing and adds nothing.
                int size = repositoryPackages.length;

                for (int i =0; i < size; i++) {
                    String add = "ADD_REPOSITORY_ACTION_" + i;

                    if (actionCommand.equals(add)) {
                        guiServices.getPool().addSource(repositoryPackages[i],repositoryDisplayNames[i]);
                        break;
                    }
                }
            }

            // This chain also runs after the add block, but a repository command equals none of
            // its strings, so nothing more happens for it.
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
            } else if (actionCommand.equals("OPEN_POOL_ACTION")) {
                guiServices.raiseOpenPoolAction();
            } else if (actionCommand.equals("SAVE_POOL_AS_ACTION")) {
                guiServices.raiseSavePoolAsAction();
            } else if (actionCommand.equals("OPEN_RESULT_SET_ACTION")) {
                guiServices.raiseOpenResultSetAction();
            } else if (actionCommand.equals("SAVE_RESULT_SET_ACTION")) {
                guiServices.raiseSaveResultSetAction();
            } else if (actionCommand.equals("SAVE_RESULT_SET_AS_ACTION")) {
                guiServices.raiseSaveResultSetAsAction();
            } else if (actionCommand.equals("SORT_ASCENDING_ACTION")) {
                guiServices.raiseSortAscendingAction();
            } else if (actionCommand.equals("SORT_DESCENDING_ACTION")) {
                guiServices.raiseSortDescendingAction();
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
                // Example: command SORT_BYabc stores abc (the text after the seven-character
                // prefix) and requests a sort by it. A later SORT_ACTION on this same instance
                // reuses abc.
                guiServices.raiseSortByAction(sortByPartStructureIdString);
            } else if (actionCommand.equals("PREFERENCES_ACTION")) {
                // A new Preferences window is built for each request.
                Preferences preferences = new Preferences();
                preferences.showPreferences();
            } else if (actionCommand.equals("ABOUT_ACTION")) {
                new About();
            } else if (actionCommand.equals("HELP_ACTION")) {
                // The URL is read from Settings at click time.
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

}
