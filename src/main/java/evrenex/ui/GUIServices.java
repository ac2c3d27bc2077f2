package evrenex.ui;

import evrenex.Pool;
import evrenex.Settings;
import evrenex.searcheditor.SearchTypeComboBox;

import evrenex.event.AlertEvent;
import evrenex.event.AlertRaiser;
import evrenex.event.ChoosePoolToOpenEvent;
import evrenex.event.ChoosePoolToOpenRaiser;
import evrenex.event.ChoosePoolToSaveAsEvent;
import evrenex.event.ChoosePoolToSaveAsRaiser;
import evrenex.event.ChooseRemoveSourceEvent;
import evrenex.event.ChooseRemoveSourceRaiser;
import evrenex.event.ChooseResultSetToOpenEvent;
import evrenex.event.ChooseResultSetToOpenRaiser;
import evrenex.event.ChooseResultSetToSaveAsEvent;
import evrenex.event.ChooseResultSetToSaveAsRaiser;
import evrenex.event.ClearResultsEvent;
import evrenex.event.ClearResultsRaiser;
import evrenex.event.ExitEvent;
import evrenex.event.ExitRaiser;
import evrenex.event.LogEvent;
import evrenex.event.LogRaiser;
import evrenex.event.QuitEvent;
import evrenex.event.QuitRaiser;
import evrenex.event.RepositoryStateChangedEvent;
import evrenex.event.RepositoryStateChangedRaiser;
import evrenex.event.SavePoolEvent;
import evrenex.event.SavePoolRaiser;
import evrenex.event.SaveResultSetEvent;
import evrenex.event.SaveResultSetRaiser;
import evrenex.event.SearchEvent;
import evrenex.event.SearchRaiser;
import evrenex.event.SearchCompletedEvent;
import evrenex.event.SearchCompletedRaiser;
import evrenex.event.SearchFullTextActionEvent;
import evrenex.event.SearchFullTextActionRaiser;
import evrenex.event.SearchKeywordActionEvent;
import evrenex.event.SearchKeywordActionRaiser;
import evrenex.event.SearchTitleActionEvent;
import evrenex.event.SearchTitleActionRaiser;
import evrenex.event.SelectAllActionEvent;
import evrenex.event.SelectAllActionRaiser;
import evrenex.event.SelectNoneActionEvent;
import evrenex.event.SelectNoneActionRaiser;
import evrenex.event.SortAscendingEvent;
import evrenex.event.SortAscendingRaiser;
import evrenex.event.SortByActionEvent;
import evrenex.event.SortByActionRaiser;
import evrenex.event.SortDescendingEvent;
import evrenex.event.SortDescendingRaiser;
import evrenex.event.ViewAssetEvent;
import evrenex.event.ViewAssetRaiser;
import evrenex.event.ViewAssetMetadataEvent;
import evrenex.event.ViewAssetMetadataRaiser;

import javax.swing.JFrame;

import mit.swing.xJPanel;

/**
 * The services of the main window: logging, alerts and the events the application raises
 * centrally, in the style of Configuration.
 */
public class GUIServices
    extends xJPanel
    implements AlertRaiser,
               ChoosePoolToOpenRaiser,
               ChoosePoolToSaveAsRaiser,
               ChooseRemoveSourceRaiser,
               ChooseResultSetToOpenRaiser,
               ChooseResultSetToSaveAsRaiser,
               ClearResultsRaiser,
               ExitRaiser,
               LogRaiser,
               QuitRaiser,
               RepositoryStateChangedRaiser,
               SavePoolRaiser,
               SaveResultSetRaiser,
               SearchRaiser,
               SearchCompletedRaiser,
               SearchFullTextActionRaiser,
               SearchKeywordActionRaiser,
               SearchTitleActionRaiser,
               SelectAllActionRaiser,
               SelectNoneActionRaiser,
               SortAscendingRaiser,
               SortByActionRaiser,
               SortDescendingRaiser,
               ViewAssetRaiser,
               ViewAssetMetadataRaiser
{
    /**
     * Created eagerly when the class loads; getInstance always returns it.
     */
    private static GUIServices guiServices = new GUIServices();

    private JFrame parentFrame = null;
    private Pool pool = null;
    private MenuToolBar menuToolBar = null;
    private SearchTypeComboBox searchTypeComboBox = null;

    /**
     * Payloads of the latest events. Each is set just before its event is raised, so handlers can
     * read it through the matching getter.
     */
    private String logMessage = null;
    private String alertMessage = null;
    private int searchIndex = 0;
    private String partStructureIdString = null;

    private GUIServices()
    {
    }

    /**
     * Get the singleton instance of this class.
     *
     * @return The singleton instance of this class.
     */
    public static GUIServices getInstance()
    {
        return guiServices;
    }

    public void setParentFrame(JFrame parentFrame)
    {
        this.parentFrame = parentFrame;
    }

    public JFrame getParentFrame()
    {
        return parentFrame;
    }

    public void setPool(Pool pool)
    {
        this.pool = pool;
    }

    public Pool getPool()
    {
        return pool;
    }

    public void setMenuToolBar(MenuToolBar menuToolBar)
    {
        this.menuToolBar = menuToolBar;
    }

    public void setSearchTypeComboBox(SearchTypeComboBox searchTypeComboBox)
    {
        this.searchTypeComboBox = searchTypeComboBox;
    }

    public SearchTypeComboBox getSearchTypeComboBox()
    {
        return searchTypeComboBox;
    }

    public String getLogMessage()
    {
        return logMessage;
    }

    public String getAlertMessage()
    {
        return alertMessage;
    }

    public int getSearchIndex()
    {
        return searchIndex;
    }

    public String getPartStructureIdString()
    {
        return partStructureIdString;
    }

    /**
     * Raise a log event.
     *
     * @param message The log message.
     */
    public synchronized void log(String message)
    {
        this.logMessage = message;
        (new LogEvent(this)).raise();
    }

    /**
     * Log a throwable's message, and its stack frames in debug mode.
     *
     * @param throwable The throwable object.
     */
    public void log(Throwable throwable)
    {
        log(throwable, throwable.getMessage());
    }

    /**
     * Log a message about a throwable, and its stack frames in debug mode.
     *
     * @param throwable The throwable object.
     * @param message The log message.
     */
    public void log(Throwable throwable, String message)
    {
        log(message);
        debugTrace(throwable);
    }

    /**
     * Raise a log event for each stack frame of the throwable, in debug mode only.
     *
     * @param throwable The throwable object.
     */
    public synchronized void debugTrace(Throwable throwable)
    {
        if (Settings.getInstance().isDebugMode())
        {
            StackTraceElement[] ste = throwable.getStackTrace();

            for (int i = 0; i < ste.length; i++)
            {
                this.logMessage = "trace: " + ste[i].toString();
                (new LogEvent(this)).raise();
            }
        }
    }

    /**
     * Raise an alert event.
     *
     * @param message The alert message.
     */
    public void alert(String message)
    {
        this.alertMessage = message;
        (new AlertEvent(this)).raise();
    }

    /**
     * Raise a search completed event.
     *
     * @param index The index of the search.
     */
    public synchronized void raiseSearchCompleted(int index)
    {
        this.searchIndex = index;
        (new SearchCompletedEvent(this)).raise();
    }

    /**
     * Raise a sort by event.
     *
     * @param partStructureIdString The id of the part structure to sort by.
     */
    public void raiseSortByAction(String partStructureIdString)
    {
        this.partStructureIdString = partStructureIdString;
        (new SortByActionEvent(this)).raise();
    }

    /**
     * Raise a quit event.
     */
    public void raiseQuit()
    {
        (new QuitEvent(this)).raise();
    }

    /**
     * Raise an exit event.
     */
    public void raiseExitAction()
    {
        (new ExitEvent(this)).raise();
    }

    /**
     * Raise a save pool event.
     */
    public void raiseSavePool()
    {
        (new SavePoolEvent(this)).raise();
    }

    /**
     * Raise an event that asks for a pool file to open.
     */
    public void raiseOpenPoolAction()
    {
        (new ChoosePoolToOpenEvent(this)).raise();
    }

    /**
     * Raise an event that asks for a pool file to save to.
     */
    public void raiseSavePoolAsAction()
    {
        (new ChoosePoolToSaveAsEvent(this)).raise();
    }

    /**
     * Raise an event that asks for sources to remove.
     */
    public void raiseRemoveRepositoryAction()
    {
        (new ChooseRemoveSourceEvent(this)).raise();
    }

    /**
     * Raise a repository state changed event.
     */
    public void raiseRepositoryStateChanged()
    {
        (new RepositoryStateChangedEvent(this)).raise();
    }

    /**
     * Raise a select all event.
     */
    public void raiseSelectAllAction()
    {
        (new SelectAllActionEvent(this)).raise();
    }

    /**
     * Raise a select none event.
     */
    public void raiseSelectNoneAction()
    {
        (new SelectNoneActionEvent(this)).raise();
    }

    /**
     * Raise a search event.
     */
    public void raiseSearchAction()
    {
        (new SearchEvent(this)).raise();
    }

    /**
     * Raise a full text search event.
     */
    public void raiseSearchFullTextAction()
    {
        (new SearchFullTextActionEvent(this)).raise();
    }

    /**
     * Raise a title search event.
     */
    public void raiseSearchTitleAction()
    {
        (new SearchTitleActionEvent(this)).raise();
    }

    /**
     * Raise a keyword search event.
     */
    public void raiseSearchKeywordAction()
    {
        (new SearchKeywordActionEvent(this)).raise();
    }

    /**
     * Raise a clear results event.
     */
    public void raiseClearAction()
    {
        (new ClearResultsEvent(this)).raise();
    }

    /**
     * Raise an event that asks for a result set file to open.
     */
    public void raiseOpenResultSetAction()
    {
        (new ChooseResultSetToOpenEvent(this)).raise();
    }

    /**
     * Raise a save result set event.
     */
    public void raiseSaveResultSetAction()
    {
        (new SaveResultSetEvent(this)).raise();
    }

    /**
     * Raise an event that asks for a result set file to save to.
     */
    public void raiseSaveResultSetAsAction()
    {
        (new ChooseResultSetToSaveAsEvent(this)).raise();
    }

    /**
     * Raise a sort ascending event.
     */
    public void raiseSortAscendingAction()
    {
        (new SortAscendingEvent(this)).raise();
    }

    /**
     * Raise a sort descending event.
     */
    public void raiseSortDescendingAction()
    {
        (new SortDescendingEvent(this)).raise();
    }

    /**
     * Raise a view asset event.
     */
    public void raiseViewAssetAction()
    {
        (new ViewAssetEvent(this)).raise();
    }

    /**
     * Raise a view asset metadata event.
     */
    public void raiseViewAssetMetadataAction()
    {
        (new ViewAssetMetadataEvent(this)).raise();
    }
}
