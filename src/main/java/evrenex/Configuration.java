package evrenex;

import evrenex.event.AlertEvent;
import evrenex.event.AlertRaiser;
import evrenex.event.CancelNotesEvent;
import evrenex.event.CancelNotesRaiser;
import evrenex.event.DisableSearchEvent;
import evrenex.event.DisableSearchRaiser;
import evrenex.event.EnableSearchEvent;
import evrenex.event.EnableSearchRaiser;
import evrenex.event.HelpViewEvent;
import evrenex.event.HelpViewRaiser;
import evrenex.event.LogEvent;
import evrenex.event.LogRaiser;
import evrenex.event.PoolChangedEvent;
import evrenex.event.PoolChangedRaiser;
import evrenex.event.QuitEvent;
import evrenex.event.QuitRaiser;
import evrenex.event.RepositoryStateChangedEvent;
import evrenex.event.RepositoryStateChangedRaiser;
import evrenex.event.SaveNotesEvent;
import evrenex.event.SaveNotesRaiser;
import evrenex.event.SavePoolEvent;
import evrenex.event.SavePoolRaiser;
import evrenex.event.SearchCompletedEvent;
import evrenex.event.SearchCompletedRaiser;
import evrenex.event.SearchesCompletedEvent;
import evrenex.event.SearchesCompletedRaiser;
import evrenex.searcheditor.CriteriaAdjuster;
import evrenex.searcheditor.SearchTypeComboBox;
import evrenex.ui.StatusBar;

import java.awt.Color;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.Properties;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.ImageIcon;

import mit.swing.xJPanel;

import osid.OsidLoader;
import osid.OsidOwner;
import osid.authentication.AuthenticationManager;
import osid.shared.Id;
import osid.shared.SharedManager;
import osid.shared.Type;

/**
 * This class reads in the settings for the Evrenex configuration file.
 * 
 */
public class Configuration
    extends xJPanel
    implements QuitRaiser,
               SavePoolRaiser,
               LogRaiser,
               AlertRaiser,
               HelpViewRaiser,
               SaveNotesRaiser,
               CancelNotesRaiser,
               PoolChangedRaiser,
               RepositoryStateChangedRaiser,
               SearchesCompletedRaiser,
               SearchCompletedRaiser,
               EnableSearchRaiser,
               DisableSearchRaiser
{
    /**
     * Created eagerly when the class loads. The private constructor makes this the only instance,
     * and getInstance always returns it. No setting is read until load is called.
     */
    private static Configuration configuration = new Configuration();

    /**
     * Raw key/value pairs from the configuration file. Only load creates this object, so save and
     * getIconForRepository need load to have run first; otherwise they throw inside their own
     * catch and only log.
     */
    private Properties properties = null;

    /**
     * Opened for each save and closed and cleared after writing.
     */
    private FileOutputStream fileOutputStream = null;

    /**
     * Upper bound on how many numbered open_recent_* keys load reads. With 4, keys 0 through 3 are
     * read. These limits apply only inside load; the add methods never check them.
     */
    private int MAX_OPEN_RECENT_POOL_COUNT = 4;
    private int MAX_OPEN_RECENT_SEARCH_COUNT = 4;
    private int MAX_OPEN_RECENT_RESULTS_COUNT = 4;

    private SearchManager searchManager = null;

    /**
     * Filled lazily by the first call to localize and kept for the rest of the run.
     */
    private Properties localizationProperties = null;

    private StatusBar statusBar = null;
    
    /**
     * Both managers are created on first request and cached here; they stay null while creation
     * keeps failing.
     */
    private SharedManager sharedManager = null;
    private AuthenticationManager authenticationManager = null;

    private ImageIcon defaultAssetTypeIcon = null;
    /**
     * Parallel to assetTypeIconIconVector: the icon at index i belongs to the type at index i, so
     * the two must always grow and shrink together.
     */
    private Vector assetTypeIconTypeVector = new Vector();
    private Vector assetTypeIconIconVector = new Vector();

    /**
     * Each entry is a package name followed directly by a repository Id string, as built in
     * addCriteriaAdjuster.
     */
    private Vector adjusterKeyVector = new Vector();
    /**
     * Parallel to adjusterKeyVector: the class name of the adjuster added under each key.
     */
    private Vector adjusterClassVector = new Vector();

    private SearchTypeComboBox searchTypeComboBox = null;

    private String defaultRepositoryIcon = null;
    private String defaultCriteriaEditor = null;
    private String defaultAssetViewer = null;
    private String defaultMetadataEditor = null;
    /**
     * These true defaults remain only when the configuration file is not found. Otherwise load
     * replaces each one with false unless the file says "true".
     */
    private boolean resultsOnly = true;
    private boolean debugMode = true;
    private boolean wide = true;
    private boolean alwaysFetchData = true;
    private boolean runningTests = true;
    private String autoOpenPool = null;
    private String autoOpenSearch = null;
    private String autoOpenResults = null;
    private String logFile = null;
    private String loggingImplementation = null;
    private Type logFormatType = null;
    private Type logPriorityType = null;
    private String annotationEditor = null;
    private String markEditor = null;
    private String marksFile = null;
    private String userName = null;
    private OsidOwner osidOwner = null;

    private String dictionaryImplementation = null;
    private String sharedImplementation = null;
    private String authenticationImplementation = null;

    /**
     * Zero when the matching key is missing from the file.
     */
    private int windowWidth = 0;
    private int windowHeight = 0;
    private int wideWindowWidth = 0;
    private int wideWindowHeight = 0;

    /**
     * Separates domain, authority and keyword when a type is written as a string. stringToType,
     * typeToString and the always/never search type lists all depend on it.
     */
    private String typeAsStringDelimiter = null;

    /**
     * Directory paths are joined by plain string concatenation, so each configured value needs its
     * own trailing separator.
     */
    private String rootDirectory = null;
    private String dataDirectory = null;
    private String resultSetDirectory = null;
    private String vueMapDirectory = null;
    private String resourceDirectory = null;
    private String localizationDirectory = null;
    private String localizationFile = null;

    private String publicNotesId = null;
    private String privateNotesId = null;

    private String splashImage = null;
    private String splashCopyright = null;
    private String splashCopyrightFont = null;
    private int splashCopyrightFontSize = 0;
    private int splashSleep = 0;
    private String splashTitle = null;
    private String splashTitleFont = null;
    private int splashTitleFontSize = 0;

    private String searchInProgressSplashFont = null;
    private int searchInProgressSplashFontSize = 0;

    private String resultSetImplementation = null;

    /**
     * Payloads of the latest log, alert and help events. Each is set just before its event is
     * raised, so handlers can read it through the matching getter.
     */
    private String logMessage = null;
    private String alertMessage = null;
    private String helpText = null;
    /**
     * Index passed with the latest search completed event; handlers read it back through
     * getSearchIndex.
     */
    private int searchIndex = 0;

    /**
     * Recent lists hold full paths, because load puts the data directory in front of each entry.
     */
    private Vector recentlyOpenedPoolVector = new Vector();
    private Vector recentlyOpenedSearchVector = new Vector();
    private Vector recentlyOpenedResultsVector = new Vector();

    /**
     * Parallel lists: the editor class name at index i serves the type at index i. Additions and
     * removals must be kept in step.
     */
    private Vector criteriaEditorTypeVector = new Vector();
    private Vector criteriaEditorVector = new Vector();

    /**
     * Parallel lists: the viewer at index i serves the type at index i.
     */
    private Vector assetViewerTypeVector = new Vector();
    private Vector assetViewerVector = new Vector();

    /**
     * Parallel lists, in the same way as the criteria editor and asset viewer lists above.
     */
    private Vector metadataEditorTypeVector = new Vector();
    private Vector metadataEditorVector = new Vector();
    
    /**
     * Parallel lists: the thumbnail image at index i belongs to the type at index i.
     */
    private Vector assetThumbnailTypeVector = new Vector();
    private Vector assetThumbnailVector = new Vector();

    /**
     * Four parallel lists describing the criteria adjusters. Entry i in each belongs to the same
     * adjuster, and load fills all four in one pass.
     */
    private Vector criteriaAdjRepositoryMgrVector = new Vector();
    private Vector criteriaAdjRepositoryIdVector = new Vector();
    private Vector criteriaAdjSearchTypeVector = new Vector();
    private Vector criteriaAdjVector = new Vector();

    /**
     * Entries are types in string form: domain, authority and keyword joined by the type string
     * delimiter.
     */
    private Vector alwaysSearchTypeVector = new Vector();
    private Vector neverSearchTypeVector = new Vector();

    /**
     * Set the default repository icon.
     *
     * @param defaultRepositoryIcon The default repository icon.
     */
    public void setDefaultRepositoryIcon(String defaultRepositoryIcon)
    {
        this.defaultRepositoryIcon = defaultRepositoryIcon;
    }

    /**
     * Set the default criteria editor class.
     *
     * @param defaultCriteriaEditor The default criteria editor class.
     */
    public void setDefaultCriteriaEditor(String defaultCriteriaEditor)
    {
        this.defaultCriteriaEditor = defaultCriteriaEditor;
    }

    /**
     * Set the default asset viewer class.
     *
     * @param defaultAssetViewer The default asset viewer class.
     */
    public void setDefaultAssetViewer(String defaultAssetViewer)
    {
        this.defaultAssetViewer = defaultAssetViewer;
    }

    /**
     * Set the default metadata editor class.
     *
     * @param defaultMetadataEditor The default metadata editor class.
     */
    public void setDefaultMetadataEditor(String defaultMetadataEditor)
    {
        this.defaultMetadataEditor = defaultMetadataEditor;
    }

    /**
     * Set whether results only.
     *
     * @param resultsOnly The value for results only.
     */
    public void setResultsOnly(boolean resultsOnly)
    {
        this.resultsOnly = resultsOnly;
    }

    /**
     * Set whether debug mode.
     *
     * @param debugMode The value for debug mode.
     */
    public void setDebugMode(boolean debugMode)
    {
        this.debugMode = debugMode;
    }

    /**
     * Set the value for wide.
     *
     * @param wide The value for wide.
     */
    public void setWide(boolean wide)
    {
        this.wide = wide;
    }

    /**
     * Set the value for always fetch data.
     *
     * @param alwaysFetchData The value for always fetch data.
     */
    public void setAlwaysFetchData(boolean alwaysFetchData)
    {
        this.alwaysFetchData = alwaysFetchData;
    }

    /**
     * Set whether running tests.
     *
     * @param runningTests Whether running tests.
     */
    public void setRunningTests(boolean runningTests)
    {
        this.runningTests = runningTests;
    }

    /**
     * Set the auto open pool value.
     *
     * @param autoOpenPool The auto open pool value.
     */
    public void setAutoOpenPool(String autoOpenPool)
    {
        this.autoOpenPool = autoOpenPool;
    }

    /**
     * Set the auto open search value.
     *
     * @param autoOpenSearch The auto open search value.
     */
    public void setAutoOpenSearch(String autoOpenSearch)
    {
        this.autoOpenSearch = autoOpenSearch;
    }

    /**
     * Set the auto open results value.
     *
     * @param autoOpenResults The auto open results value.
     */
    public void setAutoOpenResults(String autoOpenResults)
    {
        this.autoOpenResults = autoOpenResults;
    }

    /**
     * Set the log file.
     *
     * @param logFile The log file.
     */
    public void setLogFile(String logFile)
    {
        this.logFile = logFile;
    }

    /**
     * Set the logging implementation.
     *
     * @param loggingImplementation The logging implementation.
     */
    public void setLoggingImplementation(String loggingImplementation)
    {
        this.loggingImplementation = loggingImplementation;
    }

    /**
     * Set the log format type.
     *
     * @param type The log format type.
     */
    public void setLogFormatType(Type type)
    {
        this.logFormatType = type;
    }

    /**
     * Set the log priority type.
     *
     * @param type The log priority type.
     */
    public void setLogPriorityType(Type type)
    {
        this.logPriorityType = type;
    }

    /**
     * Set the annotation editor.
     *
     * @param annotationEditor The annotation editor.
     */
    public void setAnnotationEditor(String annotationEditor)
    {
        this.annotationEditor = annotationEditor;
    }

    /**
     * Set the mark editor.
     *
     * @param markEditor The mark editor.
     */
    public void setMarkEditor(String markEditor)
    {
        this.markEditor = markEditor;
    }

    /**
     * Set the marks file.
     *
     * @param marksFile The marks file.
     */
    public void setMarksFile(String marksFile)
    {
        this.marksFile = marksFile;
    }

    /**
     * Set the user name.
     *
     * @param userName The user name.
     */
    public void setUserName(String userName)
    {
        this.userName = userName;
    }

    /**
     * Set the OSID owner.
     *
     * @param osidOwner The OSID owner.
     */
    public void setOwner(OsidOwner osidOwner)
    {
        this.osidOwner = osidOwner;
    }

    /**
     * Set the dictionary implementation.
     *
     * @param dictionaryImplementation The dictionary implementation.
     */
    public void setDictionaryImplementation(String dictionaryImplementation)
    {
        this.dictionaryImplementation = dictionaryImplementation;
    }

    /**
     * Set the shared implementation.
     *
     * @param sharedImplementation The shared implementation.
     */
    public void setSharedImplementation(String sharedImplementation)
    {
        this.sharedImplementation = sharedImplementation;
    }

    /**
     * Set the authentication implementation.
     *
     * @param authenticationImplementation The authentication implementation.
     */
    public void setAuthenticationImplementation(String authenticationImplementation)
    {
        this.authenticationImplementation = authenticationImplementation;
    }

    /**
     * Set the window width.
     *
     * @param windowWidth The window width.
     */
    public void setWindowWidth(int windowWidth)
    {
        this.windowWidth = windowWidth;
    }

    /**
     * Set the window height.
     *
     * @param windowHeight The window height.
     */
    public void setWindowHeight(int windowHeight)
    {
        this.windowHeight = windowHeight;
    }

    /**
     * Set the wide window width.
     *
     * @param wideWindowWidth The wide window width.
     */
    public void setWideWindowWidth(int wideWindowWidth)
    {
        this.wideWindowWidth = wideWindowWidth;
    }

    /**
     * Set the wide window height.
     *
     * @param wideWindowHeight The wide window height.
     */
    public void setWideWindowHeight(int wideWindowHeight)
    {
        this.wideWindowHeight = wideWindowHeight;
    }

    /**
     * Set the type as string delimiter.
     *
     * @param typeAsStringDelimiter The type as string delimiter.
     */
    public void setTypeAsStringDelimiter(String typeAsStringDelimiter)
    {
        // Every character of this string acts as a separator in stringToType, so it must hold at
        // least one character that never appears inside a type part.
        this.typeAsStringDelimiter = typeAsStringDelimiter;
    }

    /**
     * Set the root directory.
     *
     * @param rootDirectory The root directory.
     */
    public void setRootDirectory(String rootDirectory)
    {
        this.rootDirectory = rootDirectory;
    }

    /**
     * Set the data directory.
     *
     * @param dataDirectory The data directory.
     */
    public void setDataDirectory(String dataDirectory)
    {
        this.dataDirectory = dataDirectory;
    }

    /**
     * Set the result set directory.
     *
     * @param resultSetDirectory The result set directory.
     */
    public void setResultSetDirectory(String resultSetDirectory)
    {
        this.resultSetDirectory = resultSetDirectory;
    }

    /**
     * Set the vuemap directory.
     *
     * @param vueMapDirectory The vuemap directory.
     */
    public void setVueMapDirectory(String vueMapDirectory)
    {
        this.vueMapDirectory = vueMapDirectory;
    }

    /**
     * Set the resource directory.
     *
     * @param resourceDirectory The resource directory.
     */
    public void setResourceDirectory(String resourceDirectory)
    {
        this.resourceDirectory = resourceDirectory;
    }

    /**
     * Set the localization directory.
     *
     * @param localizationDirectory The localization directory.
     */
    public void setLocalizationDirectory(String localizationDirectory)
    {
        this.localizationDirectory = localizationDirectory;
    }

    /**
     * Set the localization file.
     *
     * @param localizationFile The localization file.
     */
    public void setLocalizationFile(String localizationFile)
    {
        this.localizationFile = localizationFile;
    }

    /**
     * Set the public notes Id.
     *
     * @param publicNotesId The public notes Id.
     */
    public void setPublicNotesId(String publicNotesId)
    {
        this.publicNotesId = publicNotesId;
    }

    /**
     * Set the private notes Id.
     *
     * @param privateNotesId The private notes Id.
     */
    public void setPrivateNotesId(String privateNotesId)
    {
        this.privateNotesId = privateNotesId;
    }

    /**
     * Set the path to the splash image.
     *
     * @param splashImage The path to the splash image.
     */
    public void setSplashImage(String splashImage)
    {
        this.splashImage = splashImage;
    }

    /**
     * Set the splash copyright.
     *
     * @param splashCopyright The splash copyright.
     */
    public void setSplashCopyright(String splashCopyright)
    {
        this.splashCopyright = splashCopyright;
    }

    /**
     * Set the splash copyright font.
     *
     * @param splashCopyrightFont The splash copyright font.
     */
    public void setSplashCopyrightFont(String splashCopyrightFont)
    {
        this.splashCopyrightFont = splashCopyrightFont;
    }

    /**
     * Set the splash copyright font size.
     *
     * @param splashCopyrightFontSize The splash copyright font size.
     */
    public void setSplashCopyrightFontSize(int splashCopyrightFontSize)
    {
        this.splashCopyrightFontSize = splashCopyrightFontSize;
    }

    /**
     * Set the splash sleep time.
     *
     * @param splashSleep The splash sleep time.
     */
    public void setSplashSleep(int splashSleep)
    {
        this.splashSleep = splashSleep;
    }

    /**
     * Set the splash title.
     *
     * @param splashTitle The splash title.
     */
    public void setSplashTitle(String splashTitle)
    {
        this.splashTitle = splashTitle;
    }

    /**
     * Set the splash title font.
     *
     * @param splashTitleFont The splash title font.
     */
    public void setSplashTitleFont(String splashTitleFont)
    {
        this.splashTitleFont = splashTitleFont;
    }

    /**
     * Set the splash title font size.
     *
     * @param splashTitleFontSize The splash title font size.
     */
    public void setSplashTitleFontSize(int splashTitleFontSize)
    {
        this.splashTitleFontSize = splashTitleFontSize;
    }

    /**
     * Set the search in progress splash font.
     *
     * @param searchInProgressSplashFont The search in progress splash font.
     */
    public void setSearchInProgressSplashFont(String searchInProgressSplashFont)
    {
        this.searchInProgressSplashFont = searchInProgressSplashFont;
    }

    /**
     * Set the search in progress splash font size.
     *
     * @param searchInProgressSplashFontSize
     * The search in progress splash font size.
     */
    public void setSearchInProgressSplashFontSize(int searchInProgressSplashFontSize)
    {
        this.searchInProgressSplashFontSize = searchInProgressSplashFontSize;
    }

    /**
     * Set the result set implementation.
     *
     * @param resultSetImplementation The result set implementation.
     */
    public void setResultSetImplementation(String resultSetImplementation)
    {
        this.resultSetImplementation = resultSetImplementation;
    }

    /**
     * Get the log message.
     *
     * @return The log message.
     */
    public String getLogMessage()
    {
        return logMessage;
    }

    /**
     * Get the alert message.
     *
     * @return The alert message.
     */
    public String getAlertMessage()
    {
        return alertMessage;
    }

    /**
     * Get the help text.
     *
     * @return The help text.
     */
    public String getHelpText()
    {
        return helpText;
    }

    /**
     * Get the default repository icon.
     *
     * @return The default repository icon.
     */
    public String getDefaultRepositoryIcon()
    {
        return defaultRepositoryIcon;
    }

    /**
     * Get the default criteria editor class.
     *
     * @return The default criteria editor class.
     */
    public String getDefaultCriteriaEditor()
    {
        return defaultCriteriaEditor;
    }

    /**
     * Get the default asset viewer class.
     *
     * @return The default asset viewer class.
     */
    public String getDefaultAssetViewer()
    {
        return defaultAssetViewer;
    }

    /**
     * Get the default metadata editor class.
     *
     * @return The default metadata editor class.
     */
    public String getDefaultMetadataEditor()
    {
        return defaultMetadataEditor;
    }

    /**
     * Return whether results only.
     *
     * @return Whether results only.
     */
    public boolean isResultsOnly()
    {
        return resultsOnly;
    }

    /**
     * Return whether debug mode.
     *
     * @return Whether debug mode.
     */
    public boolean isDebugMode()
    {
        return debugMode;
    }

    /**
     * Return whether wide.
     *
     * @return Whether wide.
     */
    public boolean isWide()
    {
        return wide;
    }

    /**
     * Return whether always fetch data.
     *
     * @return Whether always fetch data.
     */
    public boolean isAlwaysFetchData()
    {
        return alwaysFetchData;
    }

    /**
     * Return whether running tests.
     *
     * @return Whether running tests.
     */
    public boolean isRunningTests()
    {
        return runningTests;
    }

    /**
     * Get the auto open pool value.
     *
     * @return The auto open pool value.
     */
    public String getAutoOpenPool()
    {
        return autoOpenPool;
    }

    /**
     * Get the auto open search value.
     *
     * @return The auto open search value.
     */
    public String getAutoOpenSearch()
    {
        return autoOpenSearch;
    }

    /**
     * Get the auto open results value.
     *
     * @return The auto open results value.
     */
    public String getAutoOpenResults()
    {
        return autoOpenResults;
    }

    /**
     * Get the log file.
     *
     * @return The log file.
     */
    public String getLogFile()
    {
        return logFile;
    }

    /**
     * Get the logging implementation.
     *
     * @return The logging implementation.
     */
    public String getLoggingImplementation()
    {
        return loggingImplementation;
    }

    /**
     * Get the log format type.
     *
     * @return The log format type.
     */
    public Type getLogFormatType()
    {
        return logFormatType;
    }

    /**
     * Get the log priority type.
     *
     * @return The log priority type.
     */
    public Type getLogPriorityType()
    {
        return logPriorityType;
    }

    /**
     * Get the annotation editor.
     *
     * @return The annotation editor.
     */
    public String getAnnotationEditor()
    {
        return annotationEditor;
    }

    /**
     * Get the mark editor.
     *
     * @return The mark editor.
     */
    public String getMarkEditor()
    {
        return markEditor;
    }

    /**
     * Get the marks file.
     *
     * @return The marks file.
     */
    public String getMarksFile()
    {
        return marksFile;
    }

    /**
     * Get the user name.
     *
     * @return The user name.
     */
    public String getUserName()
    {
        return userName;
    }

    /**
     * Get the OSID owner.
     *
     * @return The OSID owner.
     */
    public OsidOwner getOwner()
    {
        return osidOwner;
    }

    /**
     * Get the dictionary implementation.
     *
     * @return The dictionary implementation.
     */
    public String getDictionaryImplementation()
    {
        return dictionaryImplementation;
    }

    /**
     * Get the shared implementation.
     *
     * @return The shared implementation.
     */
    public String getSharedImplementation()
    {
        return sharedImplementation;
    }

    /**
     * Get the authentication implementation.
     *
     * @return The authentication implementation.
     */
    public String getAuthenticationImplementation()
    {
        return authenticationImplementation;
    }

    /**
     * Get the window width.
     *
     * @return The window width.
     */
    public int getWindowWidth()
    {
        return windowWidth;
    }

    /**
     * Get the window height.
     *
     * @return The window height.
     */
    public int getWindowHeight()
    {
        return windowHeight;
    }

    /**
     * Get the wide window width.
     *
     * @return The wide window width.
     */
    public int getWideWindowWidth()
    {
        return wideWindowWidth;
    }

    /**
     * Get the wide window height.
     *
     * @return The wide window height.
     */
    public int getWideWindowHeight()
    {
        return wideWindowHeight;
    }

    /**
     * Get the type as string delimiter.
     *
     * @return The type as string delimiter.
     */
    public String getTypeAsStringDelimiter()
    {
        return typeAsStringDelimiter;
    }

    /**
     * Get the root directory.
     *
     * @return The root directory.
     */
    public String getRootDirectory()
    {
        return rootDirectory;
    }

    /**
     * Get the data directory.
     *
     * @return The data directory.
     */
    public String getDataDirectory()
    {
        return dataDirectory;
    }

    /**
     * Get the result set directory.
     *
     * @return The result set directory.
     */
    public String getResultSetDirectory()
    {
        return resultSetDirectory;
    }

    /**
     * Get the vue map directory.
     *
     * @return The vue map directory.
     */
    public String getVueMapDirectory()
    {
        return vueMapDirectory;
    }

    /**
     * Get the resource directory.
     *
     * @return The resource directory.
     */
    public String getResourceDirectory()
    {
        return resourceDirectory;
    }

    /**
     * Get the localization directory.
     *
     * @return The localization directory.
     */
    public String getLocalizationDirectory()
    {
        return localizationDirectory;
    }

    /**
     * Get the localization file.
     *
     * @return The localization file.
     */
    public String getLocalizationFile()
    {
        return localizationFile;
    }

    /**
     * Get the public notes Id.
     *
     * @return The public notes Id.
     */
    public String getPublicNotesId()
    {
        return publicNotesId;
    }

    /**
     * Get the private notes Id.
     *
     * @return The private notes Id.
     */
    public String getPrivateNotesId()
    {
        return privateNotesId;
    }

    /**
     * Get the path to the splash image.
     *
     * @return The path to the splash image.
     */
    public String getSplashImage()
    {
        return splashImage;
    }

    /**
     * Get the splash copyright.
     *
     * @return The splash copyright.
     */
    public String getSplashCopyright()
    {
        return splashCopyright;
    }

    /**
     * Get the splash copyright font.
     *
     * @return The splash copyright font.
     */
    public String getSplashCopyrightFont()
    {
        return splashCopyrightFont;
    }

    /**
     * Get the splash copyright font size.
     *
     * @return The splash copyright font size.
     */
    public int getSplashCopyrightFontSize()
    {
        return splashCopyrightFontSize;
    }

    /**
     * Get the splash sleep time.
     *
     * @return The splash sleep time.
     */
    public int getSplashSleep()
    {
        return splashSleep;
    }

    /**
     * Get the splash title.
     *
     * @return The splash title.
     */
    public String getSplashTitle()
    {
        return splashTitle;
    }

    /**
     * Get the splash title font.
     *
     * @return The splash title font.
     */
    public String getSplashTitleFont()
    {
        return splashTitleFont;
    }

    /**
     * Get the splash title font size.
     *
     * @return The splash title font size.
     */
    public int getSplashTitleFontSize()
    {
        return splashTitleFontSize;
    }

    /**
     * Get the search in progress splash font.
     *
     * @return The search in progress splash font.
     */
    public String getSearchInProgressSplashFont()
    {
        return searchInProgressSplashFont;
    }

    /**
     * Get the search in progress splash font size.
     *
     * @return The search in progress splash font size.
     */
    public int getSearchInProgressSplashFontSize()
    {
        return searchInProgressSplashFontSize;
    }

    /**
     * Get the result set implementation.
     *
     * @return The result set implementation.
     */
    public String getResultSetImplementation()
    {
        return resultSetImplementation;
    }

    /**
     * Get the search index.
     *
     * @return The search index.
     */
    public int getSearchIndex()
    {
        return searchIndex;
    }

    /**
     * Add a recently opened pool.
     *
     * @param recentlyOpenedPool The recently opened pool to add.
     */
    public void addRecentlyOpenedPool(String recentlyOpenedPool)
    {
        // Appends with no duplicate check and no cap; only load limits how many entries come from
        // the file.
        recentlyOpenedPoolVector.addElement(recentlyOpenedPool);
    }

    /**
     * Remove a recently opened pool.
     *
     * @param recentlyOpenedPool The recently opened pool to remove.
     */
    public void removeRecentlyOpenedPool(String recentlyOpenedPool)
    {
        // Removes only the first entry equal to the argument, and does nothing when none matches.
        recentlyOpenedPoolVector.removeElement(recentlyOpenedPool);
    }

    /**
     * Get all the recently opened pool objects.
     *
     * @return All the recently opened pools.
     */
    public String[] getRecentlyOpenedPools()
    {
        // Copies into a new array, so changing the result leaves the stored list unchanged. An
        // empty list gives an empty array, never null.
        String result[] = new String[recentlyOpenedPoolVector.size()];
        for (int i = 0; i < recentlyOpenedPoolVector.size(); i++)
        {
            result[i] = (String) recentlyOpenedPoolVector.elementAt(i);
        }
        return result;
    }

    /**
     * Insert a recently opened pool at an index.
     *
     * @param recentlyOpenedPool The recently opened pool to add.
     * @param index The index at which to store the recently opened
     * pool.
     */
    public void insertRecentlyOpenedPoolAt(String recentlyOpenedPool, int index)
    {
        // The index may run from 0 to the current count; anything outside that range makes Vector
        // throw ArrayIndexOutOfBoundsException. Later entries shift up by one.
        recentlyOpenedPoolVector.insertElementAt(recentlyOpenedPool, index);
    }

    /**
     * Remove a recently opened pool at an index.
     *
     * @param index The index at which to remove the recently opened
     * pool.
     */
    public void removeRecentlyOpenedPoolAt(int index)
    {
        // Later entries shift down by one. An index outside 0..count-1 throws.
        recentlyOpenedPoolVector.removeElementAt(index);
    }

    /**
     * Remove all of the recently opened pools.
     */
    public void removeAllRecentlyOpenedPools()
    {
        recentlyOpenedPoolVector.removeAllElements();
    }

    /**
     * Get the number of recently opened pools.
     *
     * @return The number of recently opened pools.
     */
    public int getRecentlyOpenedPoolCount()
    {
        return recentlyOpenedPoolVector.size();
    }

    /**
     * Return whether the specified recently opened pool is
     * contained.
     *
     * @return Whether the specified recently opened pool is
     * contained.
     */
    public boolean containsRecentlyOpenedPool(String recentlyOpenedPool)
    {
        return recentlyOpenedPoolVector.contains(recentlyOpenedPool);
    }

    /**
     * Get the index of the specified recently opened pool.
     *
     * @return The index of the specified recently opened pool.
     */
    public int indexOfRecentlyOpenedPool(String recentlyOpenedPool)
    {
        // Matches by equals and returns -1 when the entry is absent.
        return recentlyOpenedPoolVector.indexOf(recentlyOpenedPool);
    }

    /**
     * Get the recently opened pool at the specified index.
     *
     * @parem index The index of the specified recently opened pool.
     * @return The recently opened pool at the specified index.
     */
    public String getRecentlyOpenedPoolAt(int index)
    {
        // Throws ArrayIndexOutOfBoundsException for an index outside 0..count-1.
        return (String) recentlyOpenedPoolVector.elementAt(index);
    }

    /**
     * Add a recently opened search.
     *
     * @param recentlyOpenedSearch The recently opened search to add.
     */
    public void addRecentlyOpenedSearch(String recentlyOpenedSearch)
    {
        // Appends with no duplicate check and no cap, as for pools.
        recentlyOpenedSearchVector.addElement(recentlyOpenedSearch);
    }

    /**
     * Remove a recently opened search.
     *
     * @param recentlyOpenedSearch The recently opened search to remove.
     */
    public void removeRecentlyOpenedSearch(String recentlyOpenedSearch)
    {
        recentlyOpenedSearchVector.removeElement(recentlyOpenedSearch);
    }

    /**
     * Get all the recently opened search objects.
     *
     * @return All the recently opened searches.
     */
    public String[] getRecentlyOpenedSearchs()
    {
        // Returns a fresh copy; an empty list gives an empty array.
        String result[] = new String[recentlyOpenedSearchVector.size()];
        for (int i = 0; i < recentlyOpenedSearchVector.size(); i++)
        {
            result[i] = (String) recentlyOpenedSearchVector.elementAt(i);
        }
        return result;
    }

    /**
     * Insert a recently opened search at an index.
     *
     * @param recentlyOpenedSearch The recently opened search to add.
     * @param index The index at which to store the recently opened
     * search.
     */
    public void insertRecentlyOpenedSearchAt(String recentlyOpenedSearch, int index)
    {
        // The index must lie between 0 and the current count.
        recentlyOpenedSearchVector.insertElementAt(recentlyOpenedSearch, index);
    }

    /**
     * Remove a recently opened search at an index.
     *
     * @param index The index at which to remove the recently opened
     * search.
     */
    public void removeRecentlyOpenedSearchAt(int index)
    {
        recentlyOpenedSearchVector.removeElementAt(index);
    }

    /**
     * Remove all of the recently opened searchs.
     */
    public void removeAllRecentlyOpenedSearchs()
    {
        recentlyOpenedSearchVector.removeAllElements();
    }

    /**
     * Get the number of recently opened searchs.
     *
     * @return The number of recently opened searchs.
     */
    public int getRecentlyOpenedSearchCount()
    {
        return recentlyOpenedSearchVector.size();
    }

    /**
     * Return whether the specified recently opened search is
     * contained.
     *
     * @return Whether the specified recently opened search is
     * contained.
     */
    public boolean containsRecentlyOpenedSearch(String recentlyOpenedSearch)
    {
        return recentlyOpenedSearchVector.contains(recentlyOpenedSearch);
    }

    /**
     * Get the index of the specified recently opened search.
     *
     * @return The index of the specified recently opened search.
     */
    public int indexOfRecentlyOpenedSearch(String recentlyOpenedSearch)
    {
        return recentlyOpenedSearchVector.indexOf(recentlyOpenedSearch);
    }

    /**
     * Get the recently opened search at the specified index.
     *
     * @parem index The index of the specified recently opened search.
     * @return The recently opened search at the specified index.
     */
    public String getRecentlyOpenedSearchAt(int index)
    {
        return (String) recentlyOpenedSearchVector.elementAt(index);
    }

    /**
     * Add a recently opened results.
     *
     * @param recentlyOpenedResults The recently opened results to
     * add.
     */
    public void addRecentlyOpenedResults(String recentlyOpenedResults)
    {
        // Appends with no duplicate check and no cap, as for pools and searches.
        recentlyOpenedResultsVector.addElement(recentlyOpenedResults);
    }

    /**
     * Remove a recently opened results.
     *
     * @param recentlyOpenedResults The recently opened results to
     * remove.
     */
    public void removeRecentlyOpenedResults(String recentlyOpenedResults)
    {
        recentlyOpenedResultsVector.removeElement(recentlyOpenedResults);
    }

    /**
     * Get all the recently opened results objects.
     *
     * @return All the recently opened resultss.
     */
    public String[] getRecentlyOpenedResultss()
    {
        // Returns a fresh copy; an empty list gives an empty array.
        String result[] = new String[recentlyOpenedResultsVector.size()];
        for (int i = 0; i < recentlyOpenedResultsVector.size(); i++)
        {
            result[i] = (String) recentlyOpenedResultsVector.elementAt(i);
        }
        return result;
    }

    /**
     * Insert a recently opened results at an index.
     *
     * @param recentlyOpenedResults The recently opened results to
     * add.
     * @param index The index at which to store the recently opened
     * results.
     */
    public void insertRecentlyOpenedResultsAt(String recentlyOpenedResults, int index)
    {
        // The index must lie between 0 and the current count.
        recentlyOpenedResultsVector.insertElementAt(recentlyOpenedResults, index);
    }

    /**
     * Remove a recently opened results at an index.
     *
     * @param index The index at which to remove the recently opened
     * results.
     */
    public void removeRecentlyOpenedResultsAt(int index)
    {
        recentlyOpenedResultsVector.removeElementAt(index);
    }

    /**
     * Remove all of the recently opened resultss.
     */
    public void removeAllRecentlyOpenedResultss()
    {
        recentlyOpenedResultsVector.removeAllElements();
    }

    /**
     * Get the number of recently opened resultss.
     *
     * @return The number of recently opened resultss.
     */
    public int getRecentlyOpenedResultsCount()
    {
        return recentlyOpenedResultsVector.size();
    }

    /**
     * Return whether the specified recently opened results is
     * contained.
     *
     * @return Whether the specified recently opened results is
     * contained.
     */
    public boolean containsRecentlyOpenedResults(String recentlyOpenedResults)
    {
        return recentlyOpenedResultsVector.contains(recentlyOpenedResults);
    }

    /**
     * Get the index of the specified recently opened results.
     *
     * @return The index of the specified recently opened results.
     */
    public int indexOfRecentlyOpenedResults(String recentlyOpenedResults)
    {
        return recentlyOpenedResultsVector.indexOf(recentlyOpenedResults);
    }

    /**
     * Get the recently opened results at the specified index.
     *
     * @parem index The index of the specified recently opened results.
     * @return The recently opened results at the specified index.
     */
    public String getRecentlyOpenedResultsAt(int index)
    {
        return (String) recentlyOpenedResultsVector.elementAt(index);
    }

    /**
     * Add a criteria editor type.
     *
     * @param criteriaEditorType The criteria editor type to add.
     */
    public void addCriteriaEditorType(Type criteriaEditorType)
    {
        // Alignment with criteriaEditorVector holds only if the matching editor is added at the
        // same position.
        criteriaEditorTypeVector.addElement(criteriaEditorType);
    }

    /**
     * Remove a criteria editor type.
     *
     * @param criteriaEditorType The criteria editor type to remove.
     */
    public void removeCriteriaEditorType(Type criteriaEditorType)
    {
        criteriaEditorTypeVector.removeElement(criteriaEditorType);
    }

    /**
     * Get all the criteria editor type objects.
     *
     * @return All the criteria editor types.
     */
    public Type[] getCriteriaEditorTypes()
    {
        Type result[] = new Type[criteriaEditorTypeVector.size()];
        for (int i = 0; i < criteriaEditorTypeVector.size(); i++)
        {
            result[i] = (Type) criteriaEditorTypeVector.elementAt(i);
        }
        return result;
    }

    /**
     * Insert a criteria editor type at an index.
     *
     * @param criteriaEditorType The criteria editor type
     * to add.
     * @param index The index at which to store the
     * criteria editor type.
     */
    public void insertCriteriaEditorTypeAt(Type criteriaEditorType, int index)
    {
        // Insert the matching editor at the same index, or the type-to-editor pairing shifts.
        criteriaEditorTypeVector.insertElementAt(criteriaEditorType, index);
    }

    /**
     * Remove a criteria editor type at an index.
     *
     * @param index The index at which to remove the
     * criteria editor type.
     */
    public void removeCriteriaEditorTypeAt(int index)
    {
        // Remove the matching editor at the same index, or the type-to-editor pairing shifts.
        criteriaEditorTypeVector.removeElementAt(index);
    }

    /**
     * Remove all of the criteria editor types.
     */
    public void removeAllCriteriaEditorTypes()
    {
        criteriaEditorTypeVector.removeAllElements();
    }

    /**
     * Get the number of criteria editor types.
     *
     * @return The number of criteria editor types.
     */
    public int getCriteriaEditorTypeCount()
    {
        return criteriaEditorTypeVector.size();
    }

    /**
     * Return whether the specified criteria editor type
     * is contained.
     *
     * @return Whether the specified criteria editor type
     * is contained.
     */
    public boolean containsCriteriaEditorType(Type criteriaEditorType)
    {
        return criteriaEditorTypeVector.contains(criteriaEditorType);
    }

    /**
     * Get the index of the specified criteria editor type.
     *
     * @return The index of the specified criteria editor
     * type.
     */
    public int indexOfCriteriaEditorType(Type criteriaEditorType)
    {
        return criteriaEditorTypeVector.indexOf(criteriaEditorType);
    }

    /**
     * Get the criteria editor type at the specified index.
     *
     * @parem index The index of the specified criteria
     * editor type.
     * @return The criteria editor type at the specified
     * index.
     */
    public Type getCriteriaEditorTypeAt(int index)
    {
        return (Type) criteriaEditorTypeVector.elementAt(index);
    }

    /**
     * Add a criteria editor.
     *
     * @param criteriaEditor The criteria editor to add.
     */
    public void addCriteriaEditor(String criteriaEditor)
    {
        // Must be added alongside its type so that both lists share the index.
        criteriaEditorVector.addElement(criteriaEditor);
    }

    /**
     * Remove a criteria editor.
     *
     * @param criteriaEditor The criteria editor to remove.
     */
    public void removeCriteriaEditor(String criteriaEditor)
    {
        criteriaEditorVector.removeElement(criteriaEditor);
    }

    /**
     * Get all the criteria editor objects.
     *
     * @return All the criteria editors.
     */
    public String[] getCriteriaEditors()
    {
        String result[] = new String[criteriaEditorVector.size()];
        for (int i = 0; i < criteriaEditorVector.size(); i++)
        {
            result[i] = (String) criteriaEditorVector.elementAt(i);
        }
        return result;
    }

    /**
     * Insert a criteria editor at an index.
     *
     * @param criteriaEditor The criteria editor to add.
     * @param index The index at which to store the criteria
     * editor.
     */
    public void insertCriteriaEditorAt(String criteriaEditor, int index)
    {
        criteriaEditorVector.insertElementAt(criteriaEditor, index);
    }

    /**
     * Remove a criteria editor at an index.
     *
     * @param index The index at which to remove the criteria
     * editor.
     */
    public void removeCriteriaEditorAt(int index)
    {
        criteriaEditorVector.removeElementAt(index);
    }

    /**
     * Remove all of the criteria editors.
     */
    public void removeAllCriteriaEditors()
    {
        criteriaEditorVector.removeAllElements();
    }

    /**
     * Get the number of criteria editors.
     *
     * @return The number of criteria editors.
     */
    public int getCriteriaEditorCount()
    {
        return criteriaEditorVector.size();
    }

    /**
     * Return whether the specified criteria editor is
     * contained.
     *
     * @return Whether the specified criteria editor is
     * contained.
     */
    public boolean containsCriteriaEditor(String criteriaEditor)
    {
        return criteriaEditorVector.contains(criteriaEditor);
    }

    /**
     * Get the index of the specified criteria editor.
     *
     * @return The index of the specified criteria editor.
     */
    public int indexOfCriteriaEditor(String criteriaEditor)
    {
        return criteriaEditorVector.indexOf(criteriaEditor);
    }

    /**
     * Get the criteria editor at the specified index.
     *
     * @parem index The index of the specified criteria editor.
     * @return The criteria editor at the specified index.
     */
    public String getCriteriaEditorAt(int index)
    {
        return (String) criteriaEditorVector.elementAt(index);
    }

    /**
     * Add an asset viewer type.
     *
     * @param assetViewerType The asset viewer type to add.
     */
    public void addAssetViewerType(Type assetViewerType)
    {
        // Alignment with assetViewerVector holds only if the matching viewer is added at the same
        // position.
        assetViewerTypeVector.addElement(assetViewerType);
    }

    /**
     * Remove an asset viewer type.
     *
     * @param assetViewerType The asset viewer type to remove.
     */
    public void removeAssetViewerType(Type assetViewerType)
    {
        assetViewerTypeVector.removeElement(assetViewerType);
    }

    /**
     * Get all the asset viewer type objects.
     *
     * @return All the asset viewer types.
     */
    public Type[] getAssetViewerTypes()
    {
        Type result[] = new Type[assetViewerTypeVector.size()];
        for (int i = 0; i < assetViewerTypeVector.size(); i++)
        {
            result[i] = (Type) assetViewerTypeVector.elementAt(i);
        }
        return result;
    }

    /**
     * Insert an asset viewer type at an index.
     *
     * @param assetViewerType The asset viewer type to add.
     * @param index The index at which to store the asset viewer
     * type.
     */
    public void insertAssetViewerTypeAt(Type assetViewerType, int index)
    {
        // Insert the matching viewer at the same index to keep the pairing.
        assetViewerTypeVector.insertElementAt(assetViewerType, index);
    }

    /**
     * Remove an asset viewer type at an index.
     *
     * @param index The index at which to remove the asset viewer
     * type.
     */
    public void removeAssetViewerTypeAt(int index)
    {
        assetViewerTypeVector.removeElementAt(index);
    }

    /**
     * Remove all of the asset viewer types.
     */
    public void removeAllAssetViewerTypes()
    {
        assetViewerTypeVector.removeAllElements();
    }

    /**
     * Get the number of asset viewer types.
     *
     * @return The number of asset viewer types.
     */
    public int getAssetViewerTypeCount()
    {
        return assetViewerTypeVector.size();
    }

    /**
     * Return whether the specified asset viewer type is
     * contained.
     *
     * @return Whether the specified asset viewer type is
     * contained.
     */
    public boolean containsAssetViewerType(Type assetViewerType)
    {
        return assetViewerTypeVector.contains(assetViewerType);
    }

    /**
     * Get the index of the specified asset viewer type.
     *
     * @return The index of the specified asset viewer type.
     */
    public int indexOfAssetViewerType(Type assetViewerType)
    {
        return assetViewerTypeVector.indexOf(assetViewerType);
    }

    /**
     * Get the asset viewer type at the specified index.
     *
     * @parem index The index of the specified asset viewer type.
     * @return The asset viewer type at the specified index.
     */
    public Type getAssetViewerTypeAt(int index)
    {
        return (Type) assetViewerTypeVector.elementAt(index);
    }

    /**
     * Add an asset viewer.
     *
     * @param assetViewer The asset viewer to add.
     */
    public void addAssetViewer(String assetViewer)
    {
        // Must be added alongside its type so that both lists share the index.
        assetViewerVector.addElement(assetViewer);
    }

    /**
     * Remove an asset viewer.
     *
     * @param assetViewer The asset viewer to remove.
     */
    public void removeAssetViewer(String assetViewer)
    {
        assetViewerVector.removeElement(assetViewer);
    }

    /**
     * Get all the asset viewer objects.
     *
     * @return All the asset viewers.
     */
    public String[] getAssetViewers()
    {
        String result[] = new String[assetViewerVector.size()];
        for (int i = 0; i < assetViewerVector.size(); i++)
        {
            result[i] = (String) assetViewerVector.elementAt(i);
        }
        return result;
    }

    /**
     * Insert an asset viewer at an index.
     *
     * @param assetViewer The asset viewer to add.
     * @param index The index at which to store the asset viewer.
     */
    public void insertAssetViewerAt(String assetViewer, int index)
    {
        assetViewerVector.insertElementAt(assetViewer, index);
    }

    /**
     * Remove an asset viewer at an index.
     *
     * @param index The index at which to remove the asset viewer.
     */
    public void removeAssetViewerAt(int index)
    {
        assetViewerVector.removeElementAt(index);
    }

    /**
     * Remove all of the asset viewers.
     */
    public void removeAllAssetViewers()
    {
        assetViewerVector.removeAllElements();
    }

    /**
     * Get the number of asset viewers.
     *
     * @return The number of asset viewers.
     */
    public int getAssetViewerCount()
    {
        return assetViewerVector.size();
    }

    /**
     * Return whether the specified asset viewer is
     * contained.
     *
     * @return Whether the specified asset viewer is
     * contained.
     */
    public boolean containsAssetViewer(String assetViewer)
    {
        return assetViewerVector.contains(assetViewer);
    }

    /**
     * Get the index of the specified asset viewer.
     *
     * @return The index of the specified asset viewer.
     */
    public int indexOfAssetViewer(String assetViewer)
    {
        return assetViewerVector.indexOf(assetViewer);
    }

    /**
     * Get the asset viewer at the specified index.
     *
     * @parem index The index of the specified asset viewer.
     * @return The asset viewer at the specified index.
     */
    public String getAssetViewerAt(int index)
    {
        return (String) assetViewerVector.elementAt(index);
    }

    /**
     * Add a metadata editor type.
     *
     * @param metadataEditorType The metadata editor type to add.
     */
    public void addMetadataEditorType(Type metadataEditorType)
    {
        // Pairs by index with metadataEditorVector; keep both lists in step.
        metadataEditorTypeVector.addElement(metadataEditorType);
    }

    /**
     * Remove a metadata editor type.
     *
     * @param metadataEditorType The metadata editor type to remove.
     */
    public void removeMetadataEditorType(Type metadataEditorType)
    {
        metadataEditorTypeVector.removeElement(metadataEditorType);
    }

    /**
     * Get all the metadata editor type objects.
     *
     * @return All the metadata editor types.
     */
    public Type[] getMetadataEditorTypes()
    {
        Type result[] = new Type[metadataEditorTypeVector.size()];
        for (int i = 0; i < metadataEditorTypeVector.size(); i++)
        {
            result[i] = (Type) metadataEditorTypeVector.elementAt(i);
        }
        return result;
    }

    /**
     * Insert a metadata editor type at an index.
     *
     * @param metadataEditorType The metadata editor type to add.
     * @param index The index at which to store the metadata editor
     * type.
     */
    public void insertMetadataEditorTypeAt(Type metadataEditorType, int index)
    {
        metadataEditorTypeVector.insertElementAt(metadataEditorType, index);
    }

    /**
     * Remove a metadata editor type at an index.
     *
     * @param index The index at which to remove the metadata editor
     * type.
     */
    public void removeMetadataEditorTypeAt(int index)
    {
        metadataEditorTypeVector.removeElementAt(index);
    }

    /**
     * Remove all of the metadata editor types.
     */
    public void removeAllMetadataEditorTypes()
    {
        metadataEditorTypeVector.removeAllElements();
    }

    /**
     * Get the number of metadata editor types.
     *
     * @return The number of metadata editor types.
     */
    public int getMetadataEditorTypeCount()
    {
        return metadataEditorTypeVector.size();
    }

    /**
     * Return whether the specified metadata editor type is
     * contained.
     *
     * @return Whether the specified metadata editor type is
     * contained.
     */
    public boolean containsMetadataEditorType(Type metadataEditorType)
    {
        return metadataEditorTypeVector.contains(metadataEditorType);
    }

    /**
     * Get the index of the specified metadata editor type.
     *
     * @return The index of the specified metadata editor type.
     */
    public int indexOfMetadataEditorType(Type metadataEditorType)
    {
        return metadataEditorTypeVector.indexOf(metadataEditorType);
    }

    /**
     * Get the metadata editor type at the specified index.
     *
     * @parem index The index of the specified metadata editor type.
     * @return The metadata editor type at the specified index.
     */
    public Type getMetadataEditorTypeAt(int index)
    {
        return (Type) metadataEditorTypeVector.elementAt(index);
    }

    /**
     * Add a metadata editor.
     *
     * @param metadataEditor The metadata editor to add.
     */
    public void addMetadataEditor(String metadataEditor)
    {
        metadataEditorVector.addElement(metadataEditor);
    }

    /**
     * Remove a metadata editor.
     *
     * @param metadataEditor The metadata editor to remove.
     */
    public void removeMetadataEditor(String metadataEditor)
    {
        metadataEditorVector.removeElement(metadataEditor);
    }

    /**
     * Get all the metadata editor objects.
     *
     * @return All the metadata editors.
     */
    public String[] getMetadataEditors()
    {
        String result[] = new String[metadataEditorVector.size()];
        for (int i = 0; i < metadataEditorVector.size(); i++)
        {
            result[i] = (String) metadataEditorVector.elementAt(i);
        }
        return result;
    }

    /**
     * Insert a metadata editor at an index.
     *
     * @param metadataEditor The metadata editor to add.
     * @param index The index at which to store the metadata editor.
     */
    public void insertMetadataEditorAt(String metadataEditor, int index)
    {
        metadataEditorVector.insertElementAt(metadataEditor, index);
    }

    /**
     * Remove a metadata editor at an index.
     *
     * @param index The index at which to remove the metadata
     * editor.
     */
    public void removeMetadataEditorAt(int index)
    {
        metadataEditorVector.removeElementAt(index);
    }

    /**
     * Remove all of the metadata editors.
     */
    public void removeAllMetadataEditors()
    {
        metadataEditorVector.removeAllElements();
    }

    /**
     * Get the number of metadata editors.
     *
     * @return The number of metadata editors.
     */
    public int getMetadataEditorCount()
    {
        return metadataEditorVector.size();
    }

    /**
     * Return whether the specified metadata editor is
     * contained.
     *
     * @return Whether the specified metadata editor is
     * contained.
     */
    public boolean containsMetadataEditor(String metadataEditor)
    {
        return metadataEditorVector.contains(metadataEditor);
    }

    /**
     * Get the index of the specified metadata editor.
     *
     * @return The index of the specified metadata editor.
     */
    public int indexOfMetadataEditor(String metadataEditor)
    {
        return metadataEditorVector.indexOf(metadataEditor);
    }

    /**
     * Get the metadata editor at the specified index.
     *
     * @parem index The index of the specified metadata editor.
     * @return The metadata editor.
     */
    public String getMetadataEditorAt(int index)
    {
        return (String) metadataEditorVector.elementAt(index);
    }
    
    /**
     * Add a asset thumbnail type.
     *
     * @param assetThumbnailType The asset thumbnail type to add.
     */
    public void addAssetThumbnailType(Type assetThumbnailType)
    {
        // Pairs by index with assetThumbnailVector; keep both lists in step.
        assetThumbnailTypeVector.addElement(assetThumbnailType);
    }

    /**
     * Remove a asset thumbnail type.
     *
     * @param assetThumbnailType The asset thumbnail type to remove.
     */
    public void removeAssetThumbnailType(Type assetThumbnailType)
    {
        assetThumbnailTypeVector.removeElement(assetThumbnailType);
    }

    /**
     * Get all the asset thumbnail type objects.
     *
     * @return All the asset thumbnail types.
     */
    public Type[] getAssetThumbnailTypes()
    {
        Type result[] = new Type[assetThumbnailTypeVector.size()];
        for (int i = 0; i < assetThumbnailTypeVector.size(); i++)
        {
            result[i] = (Type) assetThumbnailTypeVector.elementAt(i);
        }
        return result;
    }

    /**
     * Insert an asset thumbnail type at an index.
     *
     * @param assetThumbnailType The asset thumbnail type to add.
     * @param index The index at which to store the asset thumbnail type.
     */
    public void insertAssetThumbnailTypeAt(Type assetThumbnailType, int index)
    {
        assetThumbnailTypeVector.insertElementAt(assetThumbnailType, index);
    }

    /**
     * Remove a asset thumbnail type at an index.
     *
     * @param index The index at which to remove the asset thumbnail type.
     */
    public void removeAssetThumbnailTypeAt(int index)
    {
        assetThumbnailTypeVector.removeElementAt(index);
    }

    /**
     * Remove all of the asset thumbnail types.
     */
    public void removeAllAssetThumbnailTypes()
    {
        assetThumbnailTypeVector.removeAllElements();
    }

    /**
     * Get the number of asset thumbnail types.
     *
     * @return The number of asset thumbnail types.
     */
    public int getAssetThumbnailTypeCount()
    {
        return assetThumbnailTypeVector.size();
    }

    /**
     * Return whether the specified asset thumbnail type is contained.
     *
     * @return Whether the specified asset thumbnail type is contained.
     */
    public boolean containsAssetThumbnailType(Type assetThumbnailType)
    {
        return assetThumbnailTypeVector.contains(assetThumbnailType);
    }

    /**
     * Get the index of the specified asset thumbnail type.
     *
     * @return The index of the specified asset thumbnail type.
     */
    public int indexOfAssetThumbnailType(Type assetThumbnailType)
    {
        return assetThumbnailTypeVector.indexOf(assetThumbnailType);
    }

    /**
     * Get the asset thumbnail type at the specified index.
     *
     * @parem index The index of the specified asset thumbnail type.
     * @return The asset thumbnail type.
     */
    public Type getAssetThumbnailTypeAt(int index)
    {
        return (Type) assetThumbnailTypeVector.elementAt(index);
    }
    
    /**
     * Add a asset thumbnail.
     *
     * @param assetThumbnail The asset thumbnail to add.
     */
    public void addAssetThumbnail(String assetThumbnail)
    {
        assetThumbnailVector.addElement(assetThumbnail);
    }

    /**
     * Remove a asset thumbnail.
     *
     * @param assetThumbnail The asset thumbnail to remove.
     */
    public void removeAssetThumbnail(String assetThumbnail)
    {
        assetThumbnailVector.removeElement(assetThumbnail);
    }

    /**
     * Get all the asset thumbnail objects.
     *
     * @return All the asset thumbnails.
     */
    public String[] getAssetThumbnails()
    {
        String result[] = new String[assetThumbnailVector.size()];
        for (int i = 0; i < assetThumbnailVector.size(); i++)
        {
            result[i] = (String) assetThumbnailVector.elementAt(i);
        }
        return result;
    }

    /**
     * Insert a asset thumbnail at an index.
     *
     * @param assetThumbnail The asset thumbnail to add.
     * @param index The index at which to store the asset thumbnail.
     */
    public void insertAssetThumbnailAt(String assetThumbnail, int index)
    {
        assetThumbnailVector.insertElementAt(assetThumbnail, index);
    }

    /**
     * Remove a asset thumbnail at an index.
     *
     * @param index The index at which to remove the asset thumbnail.
     */
    public void removeAssetThumbnailAt(int index)
    {
        assetThumbnailVector.removeElementAt(index);
    }

    /**
     * Remove all of the asset thumbnails.
     */
    public void removeAllAssetThumbnails()
    {
        assetThumbnailVector.removeAllElements();
    }

    /**
     * Get the number of asset thumbnails.
     *
     * @return The number of asset thumbnails.
     */
    public int getAssetThumbnailCount()
    {
        return assetThumbnailVector.size();
    }

    /**
     * Return whether the specified asset thumbnail is contained.
     *
     * @return Whether the specified asset thumbnail is contained.
     */
    public boolean containsAssetThumbnail(String assetThumbnail)
    {
        return assetThumbnailVector.contains(assetThumbnail);
    }

    /**
     * Get the index of the specified asset thumbnail.
     *
     * @return The index of the specified asset thumbnail.
     */
    public int indexOfAssetThumbnail(String assetThumbnail)
    {
        return assetThumbnailVector.indexOf(assetThumbnail);
    }

    /**
     * Get the asset thumbnail at the specified index.
     *
     * @parem index The index of the specified asset thumbnail.
     * @return The asset thumbnail.
     */
    public String getAssetThumbnailAt(int index)
    {
        return (String) assetThumbnailVector.elementAt(index);
    }
    
    /**
     * Add a criteria adjuster repository manager.
     *
     * @param criteriaAdjRepositoryMgr The criteria adjuster repository manager to add.
     */
    public void addCriteriaAdjRepositoryMgr(String criteriaAdjRepositoryMgr)
    {
        // One of four adjuster lists paired by index; a change here needs the same change in the
        // repository Id, search type and adjuster lists.
        criteriaAdjRepositoryMgrVector.addElement(criteriaAdjRepositoryMgr);
    }

    /**
     * Remove a criteria adjuster repository manager.
     *
     * @param criteriaAdjRepositoryMgr The criteria adjuster repository manager to remove.
     */
    public void removeCriteriaAdjRepositoryMgr(String criteriaAdjRepositoryMgr)
    {
        criteriaAdjRepositoryMgrVector.removeElement(criteriaAdjRepositoryMgr);
    }

    /**
     * Get all the criteria adjuster repository manager objects.
     *
     * @return All the criteria adjuster repository managers.
     */
    public String[] getCriteriaAdjRepositoryMgrs()
    {
        String result[] = new String[criteriaAdjRepositoryMgrVector.size()];
        for (int i = 0; i < criteriaAdjRepositoryMgrVector.size(); i++)
        {
            result[i] = (String) criteriaAdjRepositoryMgrVector.elementAt(i);
        }
        return result;
    }

    /**
     * Insert a criteria adjuster repository manager at an index.
     *
     * @param criteriaAdjRepositoryMgr The criteria adjuster repository manager to add.
     * @param index The index at which to store the criteria adjuster repository manager.
     */
    public void insertCriteriaAdjRepositoryMgrAt(String criteriaAdjRepositoryMgr, int index)
    {
        criteriaAdjRepositoryMgrVector.insertElementAt(criteriaAdjRepositoryMgr, index);
    }

    /**
     * Remove a criteria adjuster repository manager at an index.
     *
     * @param index The index at which to remove the criteria adjuster repository manager.
     */
    public void removeCriteriaAdjRepositoryMgrAt(int index)
    {
        criteriaAdjRepositoryMgrVector.removeElementAt(index);
    }

    /**
     * Remove all of the criteria adjuster repository managers.
     */
    public void removeAllCriteriaAdjRepositoryMgrs()
    {
        criteriaAdjRepositoryMgrVector.removeAllElements();
    }

    /**
     * Get the number of criteria adjuster repository managers.
     *
     * @return The number of criteria adjuster repository managers.
     */
    public int getCriteriaAdjRepositoryMgrCount()
    {
        return criteriaAdjRepositoryMgrVector.size();
    }

    /**
     * Return whether the specified criteria adjuster repository manager is
     * contained.
     *
     * @return Whether the specified criteria adjuster repository manager is
     * contained.
     */
    public boolean containsCriteriaAdjRepositoryMgr(String criteriaAdjRepositoryMgr)
    {
        return criteriaAdjRepositoryMgrVector.contains(criteriaAdjRepositoryMgr);
    }

    /**
     * Get the index of the specified criteria adjuster repository manager.
     *
     * @return The index of the specified criteria adjuster repository
     * manager.
     */
    public int indexOfCriteriaAdjRepositoryMgr(String criteriaAdjRepositoryMgr)
    {
        return criteriaAdjRepositoryMgrVector.indexOf(criteriaAdjRepositoryMgr);
    }

    /**
     * Get the criteria adjuster repository manager at the specified index.
     *
     * @parem index The index of the specified criteria adjuster repository
     * manager.
     * @return The criteria adjuster repository manager at the specified
     * index.
     */
    public String getCriteriaAdjRepositoryMgrAt(int index)
    {
        return (String) criteriaAdjRepositoryMgrVector.elementAt(index);
    }
    
    /**
     * Add a criteria adjuster repository id.
     *
     * @param criteriaAdjRepositoryId The criteria adjuster repository id to add.
     */
    public void addCriteriaAdjRepositoryId(String criteriaAdjRepositoryId)
    {
        // Paired by index with the repository manager list.
        criteriaAdjRepositoryIdVector.addElement(criteriaAdjRepositoryId);
    }

    /**
     * Remove a criteria adjuster repository id.
     *
     * @param criteriaAdjRepositoryId The criteria adjuster repository id to remove.
     */
    public void removeCriteriaAdjRepositoryId(String criteriaAdjRepositoryId)
    {
        criteriaAdjRepositoryIdVector.removeElement(criteriaAdjRepositoryId);
    }

    /**
     * Get all the criteria adjuster repository Id objects.
     *
     * @return All the criteria adjuster repository Ids.
     */
    public String[] getCriteriaAdjRepositoryIds()
    {
        String result[] = new String[criteriaAdjRepositoryIdVector.size()];
        for (int i = 0; i < criteriaAdjRepositoryIdVector.size(); i++)
        {
            result[i] = (String) criteriaAdjRepositoryIdVector.elementAt(i);
        }
        return result;
    }

    /**
     * Insert a criteria adjuster repository id at an index.
     *
     * @param criteriaAdjRepositoryId The criteria adjuster repository id to add.
     * @param index The index at which to store the criteria adjuster repository id.
     */
    public void insertCriteriaAdjRepositoryIdAt(String criteriaAdjRepositoryId, int index)
    {
        criteriaAdjRepositoryIdVector.insertElementAt(criteriaAdjRepositoryId, index);
    }

    /**
     * Remove a criteria adjuster repository id at an index.
     *
     * @param index The index at which to remove the criteria adjuster repository id.
     */
    public void removeCriteriaAdjRepositoryIdAt(int index)
    {
        criteriaAdjRepositoryIdVector.removeElementAt(index);
    }

    /**
     * Remove all of the criteria adjuster repository ids.
     */
    public void removeAllCriteriaAdjRepositoryIds()
    {
        criteriaAdjRepositoryIdVector.removeAllElements();
    }

    /**
     * Get the number of criteria adjuster repository ids.
     *
     * @return The number of criteria adjuster repository ids.
     */
    public int getCriteriaAdjRepositoryIdCount()
    {
        return criteriaAdjRepositoryIdVector.size();
    }

    /**
     * Return whether the specified criteria adjuster repository id is
     * contained.
     *
     * @return Whether the specified criteria adjuster repository id is
     * contained.
     */
    public boolean containsCriteriaAdjRepositoryId(String criteriaAdjRepositoryId)
    {
        return criteriaAdjRepositoryIdVector.contains(criteriaAdjRepositoryId);
    }

    /**
     * Get the index of the specified criteria adjuster repository id.
     *
     * @return The index of the specified criteria adjuster repository
     * id.
     */
    public int indexOfCriteriaAdjRepositoryId(String criteriaAdjRepositoryId)
    {
        return criteriaAdjRepositoryIdVector.indexOf(criteriaAdjRepositoryId);
    }

    /**
     * Get the criteria adjuster repository id at the specified index.
     *
     * @parem index The index of the specified criteria adjuster repository
     * id.
     * @return The criteria adjuster repository id.
     */
    public String getCriteriaAdjRepositoryIdAt(int index)
    {
        return (String) criteriaAdjRepositoryIdVector.elementAt(index);
    }

    /**
     * Add a criteria adjuster search type.
     *
     * @param criteriaAdjSearchType The criteria adjuster search type to add.
     */
    public void addCriteriaAdjSearchType(Type criteriaAdjSearchType)
    {
        // Paired by index with the other three adjuster lists.
        criteriaAdjSearchTypeVector.addElement(criteriaAdjSearchType);
    }

    /**
     * Remove a criteria adjuster search type.
     *
     * @param criteriaAdjSearchType The criteria adjuster search type to remove.
     */
    public void removeCriteriaAdjSearchType(Type criteriaAdjSearchType)
    {
        criteriaAdjSearchTypeVector.removeElement(criteriaAdjSearchType);
    }

    /**
     * Get all the criteria adjuster search type objects.
     *
     * @return All the criteria adjuster search types.
     */
    public Type[] getCriteriaAdjSearchTypes()
    {
        Type result[] = new Type[criteriaAdjSearchTypeVector.size()];
        for (int i = 0; i < criteriaAdjSearchTypeVector.size(); i++)
        {
            result[i] = (Type) criteriaAdjSearchTypeVector.elementAt(i);
        }
        return result;
    }

    /**
     * Insert a criteria adjuster search type at an index.
     *
     * @param criteriaAdjSearchType The criteria adjuster search type to add.
     * @param index The index at which to store the criteria adjuster search type.
     */
    public void insertCriteriaAdjSearchTypeAt(Type criteriaAdjSearchType, int index)
    {
        criteriaAdjSearchTypeVector.insertElementAt(criteriaAdjSearchType, index);
    }

    /**
     * Remove a criteria adjuster search type at an index.
     *
     * @param index The index at which to remove the criteria adjuster search type.
     */
    public void removeCriteriaAdjSearchTypeAt(int index)
    {
        criteriaAdjSearchTypeVector.removeElementAt(index);
    }

    /**
     * Remove all of the criteria adjuster search types.
     */
    public void removeAllCriteriaAdjSearchTypes()
    {
        criteriaAdjSearchTypeVector.removeAllElements();
    }

    /**
     * Get the number of criteria adjuster search types.
     *
     * @return The number of criteria adjuster search types.
     */
    public int getCriteriaAdjSearchTypeCount()
    {
        return criteriaAdjSearchTypeVector.size();
    }

    /**
     * Return whether the specified criteria adjuster search type is
     * contained.
     *
     * @return Whether the specified criteria adjuster search type is
     * contained.
     */
    public boolean containsCriteriaAdjSearchType(Type criteriaAdjSearchType)
    {
        return criteriaAdjSearchTypeVector.contains(criteriaAdjSearchType);
    }

    /**
     * Get the index of the specified criteria adjuster search type.
     *
     * @return The index of the specified criteria adjuster search
     * type.
     */
    public int indexOfCriteriaAdjSearchType(Type criteriaAdjSearchType)
    {
        return criteriaAdjSearchTypeVector.indexOf(criteriaAdjSearchType);
    }

    /**
     * Get the criteria adjuster search type at the specified index.
     *
     * @parem index The index of the specified criteria adjuster search type.
     * @return The criteria adjuster search type.
     */
    public Type getCriteriaAdjSearchTypeAt(int index)
    {
        return (Type) criteriaAdjSearchTypeVector.elementAt(index);
    }

    /**
     * Add a criteria adjuster.
     *
     * @param criteriaAdj The criteria adjuster to add.
     */
    public void addCriteriaAdj(String criteriaAdj)
    {
        // Paired by index with the other three adjuster lists.
        criteriaAdjVector.addElement(criteriaAdj);
    }

    /**
     * Remove a criteria adjuster.
     *
     * @param criteriaAdj The criteria adjuster to remove.
     */
    public void removeCriteriaAdj(String criteriaAdj)
    {
        criteriaAdjVector.removeElement(criteriaAdj);
    }

    /**
     * Get all the criteria adjuster objects.
     *
     * @return All the criteria adjusters.
     */
    public String[] getCriteriaAdjs()
    {
        String result[] = new String[criteriaAdjVector.size()];
        for (int i = 0; i < criteriaAdjVector.size(); i++)
        {
            result[i] = (String) criteriaAdjVector.elementAt(i);
        }
        return result;
    }

    /**
     * Insert a criteria adjuster at an index.
     *
     * @param criteriaAdj The criteria adjuster to add.
     * @param index The index at which to store the criteria adjuster.
     */
    public void insertCriteriaAdjAt(String criteriaAdj, int index)
    {
        criteriaAdjVector.insertElementAt(criteriaAdj, index);
    }

    /**
     * Remove a criteria adjuster at an index.
     *
     * @param index The index at which to remove the criteria adjuster.
     */
    public void removeCriteriaAdjAt(int index)
    {
        criteriaAdjVector.removeElementAt(index);
    }

    /**
     * Remove all of the criteria adjusters.
     */
    public void removeAllCriteriaAdjs()
    {
        criteriaAdjVector.removeAllElements();
    }

    /**
     * Get the number of criteria adjusters.
     *
     * @return The number of criteria adjusters.
     */
    public int getCriteriaAdjCount()
    {
        return criteriaAdjVector.size();
    }

    /**
     * Return whether the specified criteria adjuster is
     * contained.
     *
     * @return Whether the specified criteria adjuster is
     * contained.
     */
    public boolean containsCriteriaAdj(String criteriaAdj)
    {
        return criteriaAdjVector.contains(criteriaAdj);
    }

    /**
     * Get the index of the specified criteria adjuster.
     *
     * @return The index of the specified criteria adjuster.
     */
    public int indexOfCriteriaAdj(String criteriaAdj)
    {
        return criteriaAdjVector.indexOf(criteriaAdj);
    }

    /**
     * Get the criteria adjuster at the specified index.
     *
     * @parem index The index of the specified criteria
     * adjuster.
     * @return The criteria adjuster at the specified index.
     */
    public String getCriteriaAdjAt(int index)
    {
        return (String) criteriaAdjVector.elementAt(index);
    }

    /**
     * Add an always search type.
     *
     * @param alwaysSearchType The always search type to add.
     */
    public void addAlwaysSearchType(String alwaysSearchType)
    {
        // Expects the same string form that typeToString produces.
        alwaysSearchTypeVector.addElement(alwaysSearchType);
    }

    /**
     * Remove an always search type.
     *
     * @param alwaysSearchType The always search type to remove.
     */
    public void removeAlwaysSearchType(String alwaysSearchType)
    {
        alwaysSearchTypeVector.removeElement(alwaysSearchType);
    }

    /**
     * Get all the always search type objects.
     *
     * @return All the always search types.
     */
    public String[] getAlwaysSearchTypes()
    {
        String result[] = new String[alwaysSearchTypeVector.size()];
        for (int i = 0; i < alwaysSearchTypeVector.size(); i++)
        {
            result[i] = (String) alwaysSearchTypeVector.elementAt(i);
        }
        return result;
    }

    /**
     * Insert an always search type at an index.
     *
     * @param alwaysSearchType The always search type to add.
     * @param index The index at which to store the always search type.
     */
    public void insertAlwaysSearchTypeAt(String alwaysSearchType, int index)
    {
        alwaysSearchTypeVector.insertElementAt(alwaysSearchType, index);
    }

    /**
     * Remove an always search type at an index.
     *
     * @param index The index at which to remove the always search type.
     */
    public void removeAlwaysSearchTypeAt(int index)
    {
        alwaysSearchTypeVector.removeElementAt(index);
    }

    /**
     * Remove all of the always search types.
     */
    public void removeAllAlwaysSearchTypes()
    {
        alwaysSearchTypeVector.removeAllElements();
    }

    /**
     * Get the number of always search types.
     *
     * @return The number of always search types.
     */
    public int getAlwaysSearchTypeCount()
    {
        return alwaysSearchTypeVector.size();
    }

    /**
     * Return whether the specified always search type is
     * contained.
     *
     * @return Whether the specified always search type is
     * contained.
     */
    public boolean containsAlwaysSearchType(String alwaysSearchType)
    {
        return alwaysSearchTypeVector.contains(alwaysSearchType);
    }

    /**
     * Get the index of the specified always search type.
     *
     * @return The index of the specified always search type.
     */
    public int indexOfAlwaysSearchType(String alwaysSearchType)
    {
        return alwaysSearchTypeVector.indexOf(alwaysSearchType);
    }

    /**
     * Get the always search type at the specified index.
     *
     * @parem index The index of the specified always
     * search type.
     * @return The always search type at the specified index.
     */
    public String getAlwaysSearchTypeAt(int index)
    {
        return (String) alwaysSearchTypeVector.elementAt(index);
    }

    /**
     * Add an never search type.
     *
     * @param neverSearchType The never search type to add.
     */
    public void addNeverSearchType(String neverSearchType)
    {
        // Expects the same string form that typeToString produces.
        neverSearchTypeVector.addElement(neverSearchType);
    }

    /**
     * Remove an never search type.
     *
     * @param neverSearchType The never search type to remove.
     */
    public void removeNeverSearchType(String neverSearchType)
    {
        neverSearchTypeVector.removeElement(neverSearchType);
    }

    /**
     * Get all the never search type objects.
     *
     * @return All the never search types.
     */
    public String[] getNeverSearchTypes()
    {
        String result[] = new String[neverSearchTypeVector.size()];
        for (int i = 0; i < neverSearchTypeVector.size(); i++)
        {
            result[i] = (String) neverSearchTypeVector.elementAt(i);
        }
        return result;
    }

    /**
     * Insert an never search type at an index.
     *
     * @param neverSearchType The never search type to add.
     * @param index The index at which to store the never search type.
     */
    public void insertNeverSearchTypeAt(String neverSearchType, int index)
    {
        neverSearchTypeVector.insertElementAt(neverSearchType, index);
    }

    /**
     * Remove an never search type at an index.
     *
     * @param index The index at which to remove the never search type.
     */
    public void removeNeverSearchTypeAt(int index)
    {
        neverSearchTypeVector.removeElementAt(index);
    }

    /**
     * Remove all of the never search types.
     */
    public void removeAllNeverSearchTypes()
    {
        neverSearchTypeVector.removeAllElements();
    }

    /**
     * Get the number of never search types.
     *
     * @return The number of never search types.
     */
    public int getNeverSearchTypeCount()
    {
        return neverSearchTypeVector.size();
    }

    /**
     * Return whether the specified never search type is
     * contained.
     *
     * @return Whether the specified never search type is
     * contained.
     */
    public boolean containsNeverSearchType(String neverSearchType)
    {
        return neverSearchTypeVector.contains(neverSearchType);
    }

    /**
     * Get the index of the specified never search type.
     *
     * @return The index of the specified never search type.
     */
    public int indexOfNeverSearchType(String neverSearchType)
    {
        return neverSearchTypeVector.indexOf(neverSearchType);
    }

    /**
     * Get the never search type at the specified index.
     *
     * @parem index The index of the specified never
     * search type.
     * @return The never search type at the specified index.
     */
    public String getNeverSearchTypeAt(int index)
    {
        return (String) neverSearchTypeVector.elementAt(index);
    }

    /**
     * Singelton class constructor.
     */
    private Configuration()
    {
    }

    /**
     * Get the singelton instance of this class.
     *
     * @return The singelton instance of this class.
     */
    public static Configuration getInstance()
    {
        return configuration;
    }

    /**
     * Load the configuration.
     */
    public void load()
    {
        // A fresh Properties object on each call. The list fields are appended to and never
        // cleared here, so a further call adds every listed entry again.
        properties = new Properties();

        try
        {
            // Looked up on the system class path under this fixed name, not in the working
            // directory that save writes to.
            InputStream is =
                ClassLoader.getSystemResourceAsStream("fedsearch.configuration");

            // When the file is absent, nothing below runs and every setting keeps its field
            // default.
            if (null != is)
            {
                // From here on, any exception jumps to the catch below and the remaining settings
                // go unread. Values set before the failure stay in place.
                properties.load(is);
                is.close();

                String debugMode = properties.getProperty("debug_mode");
                // Only "true", in any letter case, gives true; a missing key or any other text
                // gives false.
                setDebugMode(((null != debugMode) &&
                    (debugMode.toLowerCase().equals("true"))));

                String runTests = properties.getProperty("run_tests");
                setRunningTests(((null != runTests) &&
                    (runTests.toLowerCase().equals("true"))));

                String resultsOnly = properties.getProperty("results_only");
                setResultsOnly(((null != resultsOnly) &&
                    (resultsOnly.toLowerCase().equals("true"))));

                String isWide = properties.getProperty("wide");
                setWide(((null != isWide) &&
                    (isWide.toLowerCase().equals("true"))));

                String isAlwaysFetchData = properties.getProperty("always_fetch_data");
                setAlwaysFetchData(((null != isAlwaysFetchData) &&
                    (isAlwaysFetchData.toLowerCase().equals("true"))));

                String intString = properties.getProperty("window_width");
                // A missing key gives 0. A value that is not a plain decimal integer throws
                // NumberFormatException and ends loading.
                if (null == intString)
                {
                    setWindowWidth(0);
                }
                else
                {
                    // For example, "800" gives 800, while " 800" with a leading space throws.
                    setWindowWidth((new Integer(intString)).intValue());
                }
                intString = properties.getProperty("window_height");
                if (null == intString)
                {
                    setWindowHeight(0);
                }
                else
                {
                    setWindowHeight((new Integer(intString)).intValue());
                }
                intString = properties.getProperty("wide_window_width");
                if (null == intString)
                {
                    setWideWindowWidth(0);
                }
                else
                {
                    setWideWindowWidth((new Integer(intString)).intValue());
                }
                intString = properties.getProperty("wide_window_height");
                if (null == intString)
                {
                    setWideWindowHeight(0);
                }
                else
                {
                    setWideWindowHeight((new Integer(intString)).intValue());
                }

                String propertyString = properties.getProperty("root_directory");
                if (null == propertyString)
                {
                    // The default is relative, so every derived path resolves against the working
                    // directory.
                    propertyString = "./";
                }
                setRootDirectory(propertyString);

                propertyString = properties.getProperty("data_directory");
                if (null == propertyString)
                {
                    propertyString = "";
                }
                // Example: root "./" and data_directory "data/" give "./data/". A missing key
                // makes the data directory equal to the root.
                setDataDirectory(getRootDirectory() + propertyString);

                propertyString = properties.getProperty("resultset_directory");
                if (null == propertyString)
                {
                    propertyString = "";
                }
                // Built on the data directory, so it must come after that is set. Example:
                // "./data/" plus "results/" gives "./data/results/".
                setResultSetDirectory(getDataDirectory() + propertyString);

                propertyString = properties.getProperty("vuemap_directory");
                if (null == propertyString)
                {
                    propertyString = "";
                }
                setVueMapDirectory(getDataDirectory() + propertyString);

                propertyString = properties.getProperty("resource_directory");
                if (null == propertyString)
                {
                    propertyString = "";
                }
                // The resource and localization directories hang off the root, not the data
                // directory.
                setResourceDirectory(getRootDirectory() + propertyString);

                propertyString = properties.getProperty("localization_directory");
                if (null == propertyString)
                {
                    propertyString = "";
                }
                // localize joins this directory with the localization file name.
                setLocalizationDirectory(getRootDirectory() + propertyString);

                propertyString = properties.getProperty("localization_file");
                if (null == propertyString)
                {
                    propertyString = "";
                }
                setLocalizationFile(propertyString);

                propertyString = properties.getProperty("auto_open_pool");
                // Left null when the key is missing. An empty value is different: it yields the
                // bare data directory.
                if (null != propertyString)
                {
                    setAutoOpenPool(getDataDirectory() + propertyString);
                }

                propertyString = properties.getProperty("auto_open_search");
                if (null != propertyString)
                {
                    setAutoOpenSearch(getDataDirectory() + propertyString);
                }

                propertyString = properties.getProperty("auto_open_results");
                if (null != propertyString)
                {
                    setAutoOpenResults(getDataDirectory() + propertyString);
                }

                propertyString = properties.getProperty("default_repository_icon");
                if (null != propertyString)
                {
                    // Left null when missing; getIconForRepository then returns null as its
                    // fallback.
                    setDefaultRepositoryIcon(getResourceDirectory() + propertyString);
                }

                // Stored as read, and null when absent.
                setDefaultCriteriaEditor(properties.getProperty("default_criteria_editor"));
                setDefaultAssetViewer(properties.getProperty("default_asset_viewer"));
                setLogFile(properties.getProperty("log_file"));
                setLoggingImplementation(properties.getProperty("logging_implementation"));
                setAnnotationEditor(properties.getProperty("annotation_editor"));
                setMarkEditor(properties.getProperty("mark_editor"));

                setUserName(properties.getProperty("username"));
                setPublicNotesId(properties.getProperty("public_notes_id"));
                // The private notes Id is the user name itself, so it is null whenever username is
                // missing.
                setPrivateNotesId(getUserName());

                setDictionaryImplementation(properties.getProperty("dictionary_implementation"));
                setSharedImplementation(properties.getProperty("shared_implementation"));
                setAuthenticationImplementation(properties.getProperty("authentication_implementation"));

                // Must be set before the always and never search type loops below, which build
                // their strings with it.
                setTypeAsStringDelimiter(properties.getProperty("type_as_string_delimiter"));

                int i = 0;
                String nextOpenRecentPool = null;
                // i is incremented inside each lookup, so after reading key N it already holds
                // N+1. With the maximum of 4, keys 0, 1, 2 and 3 are added; reading key 4 leaves i
                // at 5 and ends the loop. Reading also stops at the first missing number, so a gap
                // hides all later keys.
                for (nextOpenRecentPool = properties.getProperty("open_recent_pool_" + i++);
                     (null != nextOpenRecentPool) &&
                     (i <= MAX_OPEN_RECENT_POOL_COUNT);
                     nextOpenRecentPool = properties.getProperty("open_recent_pool_" + i++))
                {

                    // Stored as a full path with the data directory in front.
                    addRecentlyOpenedPool(getDataDirectory() + nextOpenRecentPool);
                }

                i = 0;
                String nextOpenRecentSearch = null;
                for (nextOpenRecentSearch = properties.getProperty("open_recent_search_" + i++);
                     (null != nextOpenRecentSearch) &&
                     (i <= MAX_OPEN_RECENT_SEARCH_COUNT);
                     nextOpenRecentSearch = properties.getProperty("open_recent_search_" + i++))
                {

                    // Stored as a full path with the data directory in front.
                    addRecentlyOpenedSearch(getDataDirectory() + nextOpenRecentSearch);
                }

                i = 0;
                String nextOpenRecentResults = null;
                for (nextOpenRecentResults = properties.getProperty("open_recent_results_" + i++);
                     (null != nextOpenRecentResults) &&
                     (i <= MAX_OPEN_RECENT_RESULTS_COUNT);
                     nextOpenRecentResults = properties.getProperty("open_recent_results_" + i++))
                {

                    // Stored as a full path with the data directory in front.
                    addRecentlyOpenedResults(getDataDirectory() + nextOpenRecentResults);
                }

                i = 0;
                String nextDomain = null;
                // Entries are numbered from 0 and end at the first index with no _domain key;
                // there is no upper limit. The other parts of an entry may be missing and are then
                // passed on as null.
                for (nextDomain = properties.getProperty("type_criteria_editor_" + i + "_domain");
                     (null != nextDomain);
                     nextDomain = properties.getProperty("type_criteria_editor_" + i + "_domain"))
                {
                    String nextAuthority =
                        properties.getProperty("type_criteria_editor_" +
                        i + "_authority");

                    String nextKeyword =
                        properties.getProperty("type_criteria_editor_" +
                        i + "_keyword");

                    String nextDescription =
                        properties.getProperty("type_criteria_editor_" +
                        i + "_description");

                    addCriteriaEditorType(new evrenex.util.Type(nextDomain, nextAuthority,
                                                                 nextKeyword, nextDescription));
                    // Added right after its type so both lists keep the same index. The editor
                    // class name is the value of the bare numbered key.
                    addCriteriaEditor(properties.getProperty("type_criteria_editor_" + i));

                    i++;
                    nextDomain = null;
                }

                i = 0;
                nextDomain = null;
                // Same numbering and stopping rule as the criteria editor entries.
                for (nextDomain = properties.getProperty("type_asset_viewer_" + i + "_domain");
                     (null != nextDomain);
                     nextDomain = properties.getProperty("type_asset_viewer_" + i + "_domain"))
                {
                    String nextAuthority =
                        properties.getProperty("type_asset_viewer_" +
                        i + "_authority");

                    String nextKeyword =
                        properties.getProperty("type_asset_viewer_" +
                        i + "_keyword");

                    String nextDescription =
                        properties.getProperty("type_asset_viewer_" +
                        i + "_description");

                    addAssetViewerType(new evrenex.util.Type(nextDomain, nextAuthority,
                                                              nextKeyword, nextDescription));
                    // Added right after its type to keep both viewer lists aligned.
                    addAssetViewer(properties.getProperty("type_asset_viewer_" + i));

                    i++;
                    nextDomain = null;
                }

                i = 0;
                nextDomain = null;
                // Same numbering and stopping rule; the thumbnail lists stay aligned by index.
                for (nextDomain = properties.getProperty("asset_thumbnail_" + i + "_domain");
                     (null != nextDomain);
                     nextDomain = properties.getProperty("asset_thumbnail_" + i + "_domain"))
                {
                    String nextAuthority =
                        properties.getProperty("asset_thumbnail_" +
                        i + "_authority");

                    String nextKeyword =
                        properties.getProperty("asset_thumbnail_" + i + "_keyword");

                    String nextDescription =
                        properties.getProperty("asset_thumbnail_" +
                        i + "_description");

                    addAssetThumbnailType(new evrenex.util.Type(nextDomain, nextAuthority,
                                                                 nextKeyword, nextDescription));
                    // The thumbnail for entry i comes from its _image key.
                    addAssetThumbnail(properties.getProperty("asset_thumbnail_" +
                        i + "_image"));

                    i++;
                    nextDomain = null;
                }

                i = 0;
                nextDomain = null;
                // These are stored as strings, not as Type objects, and carry no description.
                for (nextDomain = properties.getProperty("always_search_type_" + i + "_domain");
                     (null != nextDomain);
                     nextDomain = properties.getProperty("always_search_type_" + i + "_domain"))
                {
                    String nextAuthority =
                        properties.getProperty("always_search_type_" + i + "_authority");

                    String nextKeyword =
                        properties.getProperty("always_search_type_" + i + "_keyword");

                    // Example: with delimiter "/", this stores "d/a/k". A missing authority or
                    // keyword appears as the text "null".
                    addAlwaysSearchType(nextDomain + getTypeAsStringDelimiter() +
                                        nextAuthority + getTypeAsStringDelimiter() +
                                        nextKeyword);

                    i++;
                    nextDomain = null;
                }

                i = 0;
                nextDomain = null;
                for (nextDomain = properties.getProperty("never_search_type_" + i + "_domain");
                     (null != nextDomain);
                     nextDomain = properties.getProperty("never_search_type_" + i + "_domain"))
                {
                    String nextAuthority =
                        properties.getProperty("never_search_type_" + i + "_authority");

                    String nextKeyword =
                        properties.getProperty("never_search_type_" + i + "_keyword");

                    addNeverSearchType(nextDomain + getTypeAsStringDelimiter() +
                                        nextAuthority + getTypeAsStringDelimiter() +
                                        nextKeyword);

                    i++;
                    nextDomain = null;
                }

                i = 0;
                String criteriaAdjRepositoryMgr = null;
                // Ends at the first index with no _repository_manager key. Unlike the other loops,
                // the domain of each entry is read inside the body.
                for (criteriaAdjRepositoryMgr = properties.getProperty("criteria_adjuster_" + i + "_repository_manager");
                     (null != criteriaAdjRepositoryMgr);
                     criteriaAdjRepositoryMgr = properties.getProperty("criteria_adjuster_" + i + "_repository_manager"))
                {
                    addCriteriaAdjRepositoryMgr(criteriaAdjRepositoryMgr);
                    // All four adjuster lists are appended in one pass, so index i describes the
                    // same adjuster in each.
                    addCriteriaAdjRepositoryId(properties.getProperty("criteria_adjuster_" + i + "_repository_id"));
                    nextDomain = properties.getProperty("criteria_adjuster_" + i + "_domain");
                    String nextAuthority =
                        properties.getProperty("criteria_adjuster_" + i + "_authority");

                    String nextKeyword =
                        properties.getProperty("criteria_adjuster_" + i + "_keyword");

                    String nextDescription =
                        properties.getProperty("criteria_adjuster_" + i + "_description");

                    addCriteriaAdjSearchType(new evrenex.util.Type(nextDomain, nextAuthority,
                                                                nextKeyword, nextDescription));
                    addCriteriaAdj(properties.getProperty("criteria_adjuster_" + i));

                    i++;
                    criteriaAdjRepositoryMgr = null;
                }

                String logTypeDomain = properties.getProperty("log_format__domain");
                String logTypeAuthority = properties.getProperty("log_format_authority");

                String logTypeKeyword = properties.getProperty("log_format_keyword");
                String logTypeDescription = properties.getProperty("log_format_description");

                setLogFormatType(new evrenex.util.Type(logTypeDomain, logTypeAuthority,
                                                        logTypeKeyword, logTypeDescription));

                logTypeDomain = properties.getProperty("log_priority__domain");
                logTypeAuthority = properties.getProperty("log_priority_authority");

                logTypeKeyword = properties.getProperty("log_priority_keyword");
                logTypeDescription = properties.getProperty("log_priority_description");

                setLogPriorityType(new evrenex.util.Type(logTypeDomain, logTypeAuthority,
                                                          logTypeKeyword, logTypeDescription));

                // Icon paths resolve under the resource directory.
                defaultAssetTypeIcon = new ImageIcon(getResourceDirectory() +
                                                     properties.getProperty("default_asset_type_icon"));
                i = 0;
                nextDomain = null;
                // Same numbering and stopping rule; the type and icon lists are filled in one
                // pass.
                for (nextDomain = properties.getProperty("asset_type_icon_" + i + "_domain");
                     (null != nextDomain);
                     nextDomain = properties.getProperty("asset_type_icon_" + i + "_domain"))
                {
                    String nextAuthority =
                        properties.getProperty("asset_type_icon_" + i + "_authority");

                    String nextKeyword =
                        properties.getProperty("asset_type_icon_" + i + "_keyword");

                    // Built with three parts only. getIconForAssetType matches against it with
                    // isEqual.
                    Type iconType = new evrenex.util.Type(nextDomain, nextAuthority,
                                                           nextKeyword);
                    assetTypeIconTypeVector.addElement(iconType);
                    // Appended in the same pass as its type to keep both icon lists aligned.
                    assetTypeIconIconVector.addElement(new ImageIcon(getResourceDirectory() +
                                                                     properties.getProperty("asset_type_icon_" + i + "_icon")));
                    i++;
                    nextDomain = null;
                }

                setSplashImage(properties.getProperty("splash_image"));
                setSplashCopyright(properties.getProperty("splash_copyright"));
                setSplashCopyrightFont(properties.getProperty("splash_copyright_font"));
                // These numeric keys are required. A missing value or one that is not a number
                // throws here and ends loading, so the settings after it stay unset.
                setSplashCopyrightFontSize((new Integer(properties.getProperty("splash_copyright_font_size"))).intValue());
                setSplashSleep((new Integer(properties.getProperty("splash_sleep"))).intValue());
                setSplashTitle(properties.getProperty("splash_title"));
                setSplashTitleFont(properties.getProperty("splash_title_font"));
                setSplashTitleFontSize((new Integer(properties.getProperty("splash_title_font_size"))).intValue());
                setSearchInProgressSplashFont(properties.getProperty("search_in_progress_splash_font"));
                setSearchInProgressSplashFontSize((new Integer(properties.getProperty("search_in_progress_splash_font_size"))).intValue());
                // Read last, so any failure above leaves it null.
                setResultSetImplementation(properties.getProperty("resultset_manager_implementation"));
            }
            else
            {
                // The key doubles as the fallback text when no localization is found.
                log(localize("CANNOT_LOCATE_fedsearch.configuration"));
            }
        }
        catch (Throwable t)
        {
            // Throwable is caught, so errors as well as exceptions end loading with only a log
            // message; callers get no other signal.
            log("In Configuration.load: " + t.getMessage());
            // Stack frames are logged only in debug mode.
            debugTrace(t);
        }
    }

    /**
     * Save the configuration.
     */
    public void save()
    {
        try
        {
            // A new stream for each call, closed once written, so each save replaces the file.
            if (null == fileOutputStream)
            {
                // Written to the working directory, which is not where load looks for the file.
                fileOutputStream = new FileOutputStream("fedsearch.configuration");
            }
            // Writes only the key/value pairs held in properties. Values changed through the
            // setters are not written back.
            properties.store(fileOutputStream, "FedSearch Configuration");
            fileOutputStream.close();
            fileOutputStream = null;
        }
        catch (Throwable t)
        {
            log("In Configuration.save: " + t.getMessage());
            debugTrace(t);
        }
    }

    /**
     * Raise a quit event.
     */
    public void raiseQuit()
    {
        (new QuitEvent(this)).raise();
    }

    /**
     * Raise a save pool event.
     */
    public void raiseSavePool()
    {
        (new SavePoolEvent(this)).raise();
    }

    /**
     * Raise a log event.
     *
     * @param message The log message.
     */
    public void log(String message)
    {
        // Set before raising so handlers can read it through getLogMessage.
        this.logMessage = message;
        (new LogEvent(this)).raise();
    }

    /**
     * Raise a debugging log event based on a throwable.
     *
     * @param throwable The throwable object.
     */
    public void debugTrace(Throwable throwable)
    {
        // Reads the flag through the singleton, which is this same object.
        if (configuration.isDebugMode())
        {
            StackTraceElement[] ste = throwable.getStackTrace();

            for (int i = 0; i < ste.length; i++)
            {
                // Each frame becomes its own log event. After the loop, logMessage holds only the
                // last frame.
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
        // Set before raising so handlers can read it through getAlertMessage.
        this.alertMessage = message;
        (new AlertEvent(this)).raise();
    }

    /**
     * Raise a help view event.
     *
     * @param text The text to show in the help view.
     */
    public void helpView(String text)
    {
        // Set before raising so handlers can read it through getHelpText.
        this.helpText = text;
        (new HelpViewEvent(this)).raise();
    }

    /**
     * Raise a save notes event.
     */
    public void raiseSaveNotes()
    {
        (new SaveNotesEvent(this)).raise();
    }

    /**
     * Raise a cancel notes event.
     */
    public void raiseCancelNotes()
    {
        (new CancelNotesEvent(this)).raise();
    }

    /**
     * Get the localization for the specified input.
     *
     * @param in The English input text.
     * @return The localized output text.
     */
    public String localize(String in)
    {
        // The Properties object is created before the file is read, so a failed read still leaves
        // it non-null. The file is tried once per run and never again.
        if (null == localizationProperties)
        {
            try
            {
                localizationProperties = new Properties();
                // The path is a plain join of directory and file name, for example "./loc/" plus
                // "en.properties".
                InputStream is = new FileInputStream(getLocalizationDirectory() +
                                                     getLocalizationFile());
                localizationProperties.load(is);
                is.close();
            }
            catch (Throwable t)
            {
                log("Failed to load localizations");
            }
        }

        String localization = localizationProperties.getProperty(in);
        if (null == localization)
        {
            // Unknown keys come back unchanged, so the input also serves as the default text.
            return in;
        }
        return localization;
    }

    public SharedManager getSharedManager()
    {
        // A failed creation leaves the field null, so the next call tries again; callers must
        // handle a null result.
        if (null == sharedManager)
        {
            try
            {
                // Needs shared_implementation from load, and an owner set through setOwner, before
                // first use.
                sharedManager = (SharedManager) OsidLoader.getManager("osid.shared.SharedManager",
                                                                      getSharedImplementation(),
                                                                      getOwner());
            }
            catch (Throwable t)
            {
                log(t.getMessage());
                debugTrace(t);
            }
        }
        return sharedManager;
    }

    public AuthenticationManager getAuthenticationManager()
    {
        // A failed creation leaves the field null, so the next call tries again; callers must
        // handle a null result.
        if (null == authenticationManager)
        {
            try
            {
                // Needs authentication_implementation from load, and an owner set through
                // setOwner, before first use.
                authenticationManager = (AuthenticationManager) OsidLoader.getManager("osid.authentication.AuthenticationManager",
                                                                                      getAuthenticationImplementation(),
                                                                                      getOwner());
            }
            catch (Throwable t)
            {
                log(t.getMessage());
                debugTrace(t);
            }
        }
        return authenticationManager;
    }

    /**
     * Given a package name and repository id, return a criteria adjuster.
     *
     * @param packageName The name of the package.
     * @param repositoryId The id of the repository.
     * @return The criteria adjuster.
     */
    public CriteriaAdjuster getCriteriaAdjuster(String packageName,
                                                Id repositoryId)
    {
        try
        {
            int index = adjusterKeyVector.indexOf(packageName + repositoryId.getIdString());
            Class adjusterClass = Class.forName((String) adjusterClassVector.elementAt(index));
            return (CriteriaAdjuster) adjusterClass.newInstance();
        }
        catch (Throwable t)
        {
            log("In Configuration.getCriteriaAdjuster: " + t.getMessage());
            debugTrace(t);
            // Any failure gives null. That includes a key not in the list, because indexOf then
            // returns -1 and elementAt throws.
            return null;
        }
    }

    /**
     * Add a criteria adjuster based on package name and repository id.
     *
     * @param adjuster The CriteriaAdjuster.
     * @param packageName The name of the package.
     * @param repositoryId The id of the repository.
     */
    public void addCriteriaAdjuster(CriteriaAdjuster adjuster,
                                    String packageName,
                                    Id repositoryId)
    {
        try
        {
            // The key is the package name immediately followed by the Id string, with no separator
            // between them.
            adjusterKeyVector.addElement(packageName + repositoryId.getIdString());
            adjusterClassVector.addElement(adjuster.getClass().getName());
        }
        catch (Throwable t)
        {
            log("In Configuration.addCriteriaAdjuster: " +
                t.getMessage());
            debugTrace(t);
        }
    }

    /**
     * Convert a representation of the string representation of a type into a Type object.
     *
     * @param typeString The string representation of the type.
     * @return The Type object.
     */
    public Type stringToType(String typeString)
    {
        String domain = "";
        String authority = "";
        String keyword = "";

        // Every character of the delimiter counts as a separator, and empty tokens are skipped.
        // With "/", "d/a/k" gives domain d, authority a and keyword k, while "d//k" gives domain
        // d, authority k and an empty keyword.
        StringTokenizer st = new StringTokenizer(typeString, getTypeAsStringDelimiter());

        // Tokens after the third are read but ignored; parts not present stay "".
        int tokenCount = 0;
        while (st.hasMoreTokens())
        {
            String token = st.nextToken();

            if (tokenCount == 0)
            {
                domain = token;
            }
            else if (tokenCount == 1)
            {
                authority = token;
            }
            else if (tokenCount == 2)
            {
                keyword = token;
            }

            tokenCount++;
        }

        // The description is always empty, so a round trip through typeToString and back loses it.
        return new evrenex.util.Type(domain, authority, keyword, "");
    }

    /**
     * Convert a type into a string representation.
     *
     * @param type The type.
     * @return The string representation of the type.
     */
    public String typeToString(Type type)
    {
        if (null == type)
        {
            // A null type maps to "", which stringToType turns into a type with every part empty.
            return "";
        }
        // stringToType reverses this only when no part is empty or contains a delimiter character.
        return type.getDomain() + getTypeAsStringDelimiter() +
               type.getAuthority() + getTypeAsStringDelimiter() +
               type.getKeyword();
    }

    /**
     * Get the search manager.
     *
     * @return The search manager.
     */
    public SearchManager getSearchManager()
    {
        return searchManager;
    }

    /**
     * Raise a searches completed event.
     *
     * @param searchManager The search manager.
     */
    public void raiseSearchesCompleted(SearchManager searchManager)
    {
        // Stored before raising so handlers can fetch it through getSearchManager; it stays set
        // after the event.
        this.searchManager = searchManager;
        (new SearchesCompletedEvent(this)).raise();
    }

    /**
     * Raise a pool changed event.
     */
    public void raisePoolChanged()
    {
        (new PoolChangedEvent(this)).raise();
    }

    /**
     * Raise a repository state changed event.
     */
    public void raiseRepositoryStateChanged()
    {
        (new RepositoryStateChangedEvent(this)).raise();
    }

    /**
     * Raise a search completed event.
     *
     * @param index The search index.
     */
    public void raiseSearchCompleted(int index)
    {
        // Stored before raising so handlers can fetch it through getSearchIndex.
        this.searchIndex = index;
        (new SearchCompletedEvent(this)).raise();
    }

    /**
     * Raise an enable search event.
     */
    public void raiseEnableSearch()
    {
        (new EnableSearchEvent(this)).raise();
    }

    /**
     * Raise a disable search event.
     */
    public void raiseDisableSearch()
    {
        (new DisableSearchEvent(this)).raise();
    }

    /**
     * Convert a String formatted as a Color into a Color object.
     *
     * @param colorString The String formatted Color.
     * @return The Color object.
     */
    public Color stringToColor(String colorString)
    {
        // Expects the form that Color.toString produces, for example
        // "java.awt.Color[r=255,g=0,b=128]". Red lies between "r=" and ",g=", green between ",g="
        // and ",b=", and blue runs up to the last character.
        int rindex = colorString.indexOf("r=");
        int gindex = colorString.indexOf(",g=");
        int bindex = colorString.indexOf(",b=");
        String rvalueString = colorString.substring(rindex + 2, gindex);
        String gvalueString = colorString.substring(gindex + 3, bindex);
        // The final character is dropped, which is the closing ']' in the example. Without a
        // trailing character the last blue digit is lost: "r=1,g=2,b=34" gives blue 3.
        String bvalueString = colorString.substring(bindex + 3, colorString.length() - 1);
        int rvalue = (new Integer(rvalueString)).intValue();
        int gvalue = (new Integer(gvalueString)).intValue();
        int bvalue = (new Integer(bvalueString)).intValue();
        // Each part must lie in 0..255, or the Color constructor throws IllegalArgumentException.
        // A missing marker makes substring throw. Neither case is caught here.
        return new Color(rvalue, gvalue, bvalue);
    }

    /**
     * Set the search type combo box.
     * @param searchTypeComboBox The search type combo box.
     */
    public void setSearchTypeComboBox(SearchTypeComboBox searchTypeComboBox)
    {
        this.searchTypeComboBox = searchTypeComboBox;
    }

    /**
     * Get the search type combo box.
     * @return The search type combo box.
     */
    public SearchTypeComboBox getSearchTypeComboBox()
    {
        return searchTypeComboBox;
    }

    /**
     * Get the icon for the specified repository type and repository
     * name.
     *
     * @param packageName The repository package name.
     * @param displayName The name of the repository.
     * @return The icon for the specified repository type and
     * repository name.
     */
    public String getIconForRepository(String packageName,
                                       String displayName)
    {
        try
        {
            // Example: package "a.b" and name "My Repo" give the key
            // "repository_icon_map_a.b_My_Repo".
            String repositoryEntry = "repository_icon_map_" + packageName + "_" + displayName;
            repositoryEntry = repositoryEntry.replaceAll(" ", "_").trim();
            // Two lookups: the map entry names another key, and that key's value is the icon path
            // under the resource directory.
            String selectedIcon = properties.getProperty(repositoryEntry);
            if (null != selectedIcon)
            {
                String iconString = properties.getProperty(selectedIcon);
                if (null != iconString)
                {
                    return getResourceDirectory() + iconString;
                }
            }
        }
        catch (Throwable t)
        {
            log(t.getMessage());
            debugTrace(t);
        }
        // Reached when either key is missing or on any error. It may be null if
        // default_repository_icon was absent.
        return getDefaultRepositoryIcon();
    }

    /**
     * Get the icon for the specified asset type.
     *
     * @param type The asset type.
     */
    public ImageIcon getIconForAssetType(Type type)
    {
        try
        {
            int size = assetTypeIconTypeVector.size();
            // The first matching type wins, so earlier asset_type_icon entries take precedence
            // over later duplicates.
            for (int i = 0; i < size; i++)
            {
                // A null type throws here and falls through to the default icon.
                if (type.isEqual((Type) assetTypeIconTypeVector.elementAt(i)))
                {
                    return (ImageIcon) assetTypeIconIconVector.elementAt(i);
                }
            }
        }
        catch (Throwable t)
        {
            log(t.getMessage());
            debugTrace(t);
        }
        // Null until load has set it.
        return defaultAssetTypeIcon;
    }
}
