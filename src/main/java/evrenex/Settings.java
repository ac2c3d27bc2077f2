/*
 * Holds the application's configuration as one shared instance, filled by load from two properties
 * resources found on the system class path: a user file named by the caller, then
 * evrenex.properties. load builds directory and file paths by plain string concatenation onto the
 * root, data, user home or resource directories, and parses numbers, colors, a font and OSID
 * types. It also fills lists that pair a type with an editor, viewer, icon or adjuster class by
 * index. Callers read the results through plain getters and list accessors. The icon, criteria
 * adjuster and OSID manager lookups depend on state that load leaves behind, including the GUI
 * services they log through, so load must run first.
 */
package evrenex;

import evrenex.searcheditor.CriteriaAdjuster;
import evrenex.ui.GUIServices;
import evrenex.util.Type2;
import evrenex.util.UtilityServices;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.io.File;
import java.io.InputStream;
import java.util.Properties;
import java.util.Vector;

import javax.swing.ImageIcon;

import mit.swing.xJPanel;

import org.osid.OsidContext;
import org.osid.OsidLoader;
import org.osid.id.IdManager;
import org.osid.shared.Id;
import org.osid.shared.Type;

import osid.OsidOwner;
import osid.authentication.AuthenticationManager;
import osid.shared.SharedManager;

/**
 * Settings is a singleton: its constructor is private and its one instance is built by the static
 * field initializer. It extends xJPanel, but the members below only store and look up
 * configuration values.
 */
public class Settings extends xJPanel {
    public final static int OSID_VERSION_1_0 = 1;
    public final static int OSID_VERSION_2_0 = 2;
    /**
     * Created eagerly when the class is initialized, so getInstance never returns null, but every
     * field keeps its declared default until load runs on this instance.
     */
    private static Settings settings = new Settings();
    private GUIServices guiServices = null;
    /**
     * Both Properties objects are replaced on each load. evrenexProperties stays in use afterwards
     * because getIconForRepository reads repository_icon_map_ entries directly from it instead of
     * from a list filled during loading.
     */
    private Properties userProperties = null;
    private Properties evrenexProperties = null;
    /**
     * Caps on how many open_recent_ entries load accepts for each recent list. With the value 4,
     * the loops in load accept the keys numbered 0 through 3; the trace beside the pool loop shows
     * why.
     */
    private int MAX_OPEN_RECENT_POOL_COUNT = 4;
    private int MAX_OPEN_RECENT_SEARCH_COUNT = 4;
    private int MAX_OPEN_RECENT_RESULTS_COUNT = 4;
    private SearchManager searchManager = null;
    private SharedManager sharedManager = null;
    private IdManager idManager = null;
    private AuthenticationManager authenticationManager = null;
    /**
     * Returned by getIconForAssetType when no mapped type matches. load builds it from
     * default_asset_type_icon, which is required: without that key load ends the process.
     */
    private ImageIcon defaultAssetTypeIcon = null;
    /**
     * Parallel to assetTypeIconIconVector: the Type at index i maps to the ImageIcon at the same
     * index. load appends to both in the same loop pass, and nothing here removes from either, so
     * they stay aligned.
     */
    private Vector assetTypeIconTypeVector = new Vector();
    private Vector assetTypeIconIconVector = new Vector();
    /**
     * Lookup keys for getCriteriaAdjuster. Each key is a manager package string joined directly to
     * a repository id string, with no separator: "pkg.Mgr" and "7" give "pkg.Mgr7".
     */
    private Vector adjusterKeyVector = new Vector();
    // Parallel to adjusterKeyVector: the adjuster class name stored under each key.
    private Vector adjusterClassVector = new Vector();
    private OsidOwner osidOwner = null;
    private OsidContext osidContext = null;
    private String userHomeDirectory = null;
    /**
     * Both platform flags start true, but load overwrites them: mac becomes true only when the
     * mrj.version system property exists, and windows is set to the opposite. After load exactly
     * one of them is true.
     */
    private boolean mac = true;
    private boolean windows = true;
    /**
     * load sets resultsOnly and debugMode from the user properties. Only a value that reads "true"
     * after trimming, in any letter case, turns either one on.
     */
    private boolean resultsOnly = true;
    private boolean debugMode = true;
    private String applicationTitle = null;
    /**
     * Set by load from always_fetch_data using the same "true" test. An absent key leaves it
     * false.
     */
    private boolean alwaysFetchData = true;
    private String sortByDefaultPartStructureId = null;
    private String defaultRepositoryIcon = null;
    private String defaultCriteriaEditor = null;
    private String defaultAssetViewer = null;
    private String defaultMetadataEditor = null;
    private String autoOpenPool = null;
    private String autoOpenSearch = null;
    private String autoOpenResults = null;
    private String logFile = null;
    private String loggingImplementation = null;
    private Type logFormatType = null;
    private Type logPriorityType = null;
    private String authenticationImplementation = null;
    private String idImplementation = null;
    private String sharedImplementation = null;
    private String resultSetImplementation = null;
    private String repositoryImplementation = null;
    /**
     * load sets 750 by 550 when window_width and window_height are absent.
     */
    private int windowWidth = 0;
    private int windowHeight = 0;
    private Color defaultBackground = null;
    private String rootDirectory = null;
    private String dataDirectory = null;
    private String resultSetDirectory = null;
    private String vueMapDirectory = null;
    private String userResourceDirectory = null;
    private String systemResourceDirectory = null;
    private String localizationDirectory = null;
    private String localizationFile = null;
    private String helpURL = null;
    private String publicNotesId = null;
    private String privateNotesId = null;
    /**
     * Used by load to join domain, authority and keyword into the always and never search type
     * strings. It is read before those loops run, and that order in load must be kept.
     */
    private String typeAsStringDelimiter = null;
    private String evrenexSplashImage = null;
    private String evrenexAboutImage = null;
    /**
     * Parsed by load as a long from splash_sleep. It stays 0 when the key is absent.
     */
    private long splashSleep = 0;
    private String iconifyImage = null;
    private String searchImage = null;
    private String searchInProgressImage = null;
    private String noImage = null;
    private Dimension poolPanelDimensions = null;
    private Dimension resultSetTableDimensions = null;
    private int metadataViewerWidth = 0;
    private Dimension metadataViewerTreeDimensions = null;
    private int notesEditorRows = 0;
    private int notesEditorColumns = 0;
    private Dimension repositoriesViewDimensions = null;
    private Font repositoryDisplayNameFont = null;
    private Color repositoryDisplayNameColor = null;
    /**
     * Created only at the end of a successful load, so getPreferences returns null before then.
     */
    private Preferences preferences = null;
    /**
     * The three recent lists hold full paths, because load prefixes every entry with the data
     * directory.
     */
    private Vector recentlyOpenedPoolVector = new Vector();
    private Vector recentlyOpenedSearchVector = new Vector();
    private Vector recentlyOpenedResultsVector = new Vector();
    /**
     * criteriaEditorTypeVector and criteriaEditorVector are paired by index: the Type at i is
     * handled by the editor class name at i. The add, insert and remove methods each change one
     * list only, so a caller that changes one list must make the matching change to the other.
     */
    private Vector criteriaEditorTypeVector = new Vector();
    private Vector criteriaEditorVector = new Vector();
    /**
     * Same index pairing for asset viewer Types and viewer class names, both filled by load from
     * the type_asset_viewer_ entries.
     */
    private Vector assetViewerTypeVector = new Vector();
    private Vector assetViewerVector = new Vector();
    private Vector metadataEditorTypeVector = new Vector();
    private Vector metadataEditorVector = new Vector();
    /**
     * These four lists are filled in one loop in load, with one entry each per criteria_adjuster_
     * index. Index i across all four describes one adjuster: its manager package, its repository
     * id, its search Type and its class name.
     */
    private Vector criteriaAdjRepositoryMgrVector = new Vector();
    private Vector criteriaAdjRepositoryIdVector = new Vector();
    private Vector criteriaAdjSearchTypeVector = new Vector();
    private Vector criteriaAdjVector = new Vector();
    /**
     * Stored as strings, not Types: domain, authority and keyword joined by typeAsStringDelimiter.
     * Any value checked against these lists must be built in that same order with the same
     * delimiter.
     */
    private Vector alwaysSearchTypeVector = new Vector();
    private Vector neverSearchTypeVector = new Vector();
    /**
     * Filled by two separate loops over the sort_by_ keys. They line up by index only when the
     * properties give both a menu item and a part structure id for the same indexes.
     */
    private Vector sortByMenuItemVector = new Vector();
    private Vector sortByPartStructureIdVector = new Vector();
    /**
     * Package names and display names are appended together for each repository_package_ index. A
     * missing _name key adds null to the display name list, so the two lists still match by index.
     */
    private Vector repositoryPackageVector = new Vector();
    private Vector repositoryDisplayNameVector = new Vector();

    public void setOwner( OsidOwner osidOwner ) {
	this.osidOwner = osidOwner;
    }

    public void setContext( OsidContext osidContext ) {
	this.osidContext = osidContext;
    }

    public void setUserHomeDirectory( String userHomeDirectory ) {
	this.userHomeDirectory = userHomeDirectory;
    }

    public void setMac( boolean mac ) {
	this.mac = mac;
    }

    public void setWindows( boolean windows ) {
	this.windows = windows;
    }

    public void setResultsOnly( boolean resultsOnly ) {
	this.resultsOnly = resultsOnly;
    }

    public void setDebugMode( boolean debugMode ) {
	this.debugMode = debugMode;
    }

    public void setApplicationTitle( String applicationTitle ) {
	this.applicationTitle = applicationTitle;
    }

    public void setAlwaysFetchData( boolean alwaysFetchData ) {
	this.alwaysFetchData = alwaysFetchData;
    }

    public void setSortByDefaultPartStructureId( String sortByDefaultPartStructureId ) {
	this.sortByDefaultPartStructureId = sortByDefaultPartStructureId;
    }

    public void setDefaultRepositoryIcon( String defaultRepositoryIcon ) {
	this.defaultRepositoryIcon = defaultRepositoryIcon;
    }

    public void setDefaultCriteriaEditor( String defaultCriteriaEditor ) {
	this.defaultCriteriaEditor = defaultCriteriaEditor;
    }

    public void setDefaultAssetViewer( String defaultAssetViewer ) {
	this.defaultAssetViewer = defaultAssetViewer;
    }

    public void setDefaultMetadataEditor( String defaultMetadataEditor ) {
	this.defaultMetadataEditor = defaultMetadataEditor;
    }

    public void setAutoOpenPool( String autoOpenPool ) {
	this.autoOpenPool = autoOpenPool;
    }

    public void setAutoOpenSearch( String autoOpenSearch ) {
	this.autoOpenSearch = autoOpenSearch;
    }

    public void setAutoOpenResults( String autoOpenResults ) {
	this.autoOpenResults = autoOpenResults;
    }

    public void setLogFile( String logFile ) {
	this.logFile = logFile;
    }

    public void setLoggingImplementation( String loggingImplementation ) {
	this.loggingImplementation = loggingImplementation;
    }

    public void setLogFormatType( Type type ) {
	this.logFormatType = type;
    }

    public void setLogPriorityType( Type type ) {
	this.logPriorityType = type;
    }

    public void setAuthenticationImplementation( String authenticationImplementation ) {
	this.authenticationImplementation = authenticationImplementation;
    }

    public void setIdImplementation( String idImplementation ) {
	this.idImplementation = idImplementation;
    }

    public void setSharedImplementation( String sharedImplementation ) {
	this.sharedImplementation = sharedImplementation;
    }

    public void setResultSetImplementation( String resultSetImplementation ) {
	this.resultSetImplementation = resultSetImplementation;
    }

    public void setRepositoryImplementation( String repositoryImplementation ) {
	this.repositoryImplementation = repositoryImplementation;
    }

    public void setWindowWidth( int windowWidth ) {
	this.windowWidth = windowWidth;
    }

    public void setWindowHeight( int windowHeight ) {
	this.windowHeight = windowHeight;
    }

    public void setDefaultBackground( Color defaultBackground ) {
	this.defaultBackground = defaultBackground;
    }

    public void setRootDirectory( String rootDirectory ) {
	this.rootDirectory = rootDirectory;
    }

    public void setDataDirectory( String dataDirectory ) {
	this.dataDirectory = dataDirectory;
    }

    public void setResultSetDirectory( String resultSetDirectory ) {
	this.resultSetDirectory = resultSetDirectory;
    }

    public void setVueMapDirectory( String vueMapDirectory ) {
	this.vueMapDirectory = vueMapDirectory;
    }

    public void setUserResourceDirectory( String userResourceDirectory ) {
	this.userResourceDirectory = userResourceDirectory;
    }

    public void setSystemResourceDirectory( String systemResourceDirectory ) {
	this.systemResourceDirectory = systemResourceDirectory;
    }

    public void setLocalizationDirectory( String localizationDirectory ) {
	this.localizationDirectory = localizationDirectory;
    }

    public void setLocalizationFile( String localizationFile ) {
	this.localizationFile = localizationFile;
    }

    public void setHelpURL( String helpURL ) {
	this.helpURL = helpURL;
    }

    public void setPublicNotesId( String publicNotesId ) {
	this.publicNotesId = publicNotesId;
    }

    public void setPrivateNotesId( String privateNotesId ) {
	this.privateNotesId = privateNotesId;
    }

    public void setTypeAsStringDelimiter( String typeAsStringDelimiter ) {
	this.typeAsStringDelimiter = typeAsStringDelimiter;
    }

    public void setEvrenexSplashImage( String evrenexSplashImage ) {
	this.evrenexSplashImage = evrenexSplashImage;
    }

    public void setEvrenexAboutImage( String evrenexAboutImage ) {
	this.evrenexAboutImage = evrenexAboutImage;
    }

    public void setSplashSleep( long splashSleep ) {
	this.splashSleep = splashSleep;
    }

    public void setIconifyImage( String iconifyImage ) {
	this.iconifyImage = iconifyImage;
    }

    public void setSearchImage( String searchImage ) {
	this.searchImage = searchImage;
    }

    public void setSearchInProgressImage( String searchInProgressImage ) {
	this.searchInProgressImage = searchInProgressImage;
    }

    public void setNoImage( String noImage ) {
	this.noImage = noImage;
    }

    public void setPoolPanelDimensions( Dimension poolPanelDimensions ) {
	this.poolPanelDimensions = poolPanelDimensions;
    }

    public void setResultSetTableDimensions( Dimension resultSetTableDimensions ) {
	this.resultSetTableDimensions = resultSetTableDimensions;
    }

    public void setMetadataViewerWidth( int metadataViewerWidth ) {
	this.metadataViewerWidth = metadataViewerWidth;
    }

    public void setMetadataViewerTreeDimensions( Dimension metadataViewerTreeDimensions ) {
	this.metadataViewerTreeDimensions = metadataViewerTreeDimensions;
    }

    public void setNotesEditorRows( int notesEditorRows ) {
	this.notesEditorRows = notesEditorRows;
    }

    public void setNotesEditorColumns( int notesEditorColumns ) {
	this.notesEditorColumns = notesEditorColumns;
    }

    public void setRepositoriesViewDimensions( Dimension repositoriesViewDimensions ) {
	this.repositoriesViewDimensions = repositoriesViewDimensions;
    }

    public void setRepositoryDisplayNameFont( Font repositoryDisplayNameFont ) {
	this.repositoryDisplayNameFont = repositoryDisplayNameFont;
    }

    public void setRepositoryDisplayNameColor( Color repositoryDisplayNameColor ) {
	this.repositoryDisplayNameColor = repositoryDisplayNameColor;
    }

    public OsidOwner getOwner() {
	return (osidOwner);
    }

    public OsidContext getContext() {
	return(osidContext);
    }

    /**
     * After load this ends with "/" because load appends it to user.home, so relative names can be
     * joined on directly.
     */
    public String getUserHomeDirectory() {
	return( userHomeDirectory );
    }

    /**
     * Meaningful only after load. Before load both isMac and isWindows return true.
     */
    public boolean isMac() {
	return( mac );
    }

    public boolean isWindows() {
	return( windows );
    }

    public boolean isResultsOnly() {
	return( resultsOnly );
    }

    public boolean isDebugMode() {
	return( debugMode );
    }

    public String getApplicationTitle() {
	return( applicationTitle );
    }

    public boolean isAlwaysFetchData() {
	return( alwaysFetchData );
    }

    /**
     * Stored untrimmed, unlike most values load reads, and null when
     * sort_by_default_part_structure_id is absent.
     */
    public String getSortByDefaultPartStructureId() {
	return( sortByDefaultPartStructureId );
    }

    /**
     * After load this is a full path under the user resource directory, or null.
     * getIconForRepository returns it when its lookups find nothing.
     */
    public String getDefaultRepositoryIcon() {
	return( defaultRepositoryIcon );
    }

    public String getDefaultCriteriaEditor() {
	return( defaultCriteriaEditor );
    }

    public String getDefaultAssetViewer() {
	return( defaultAssetViewer );
    }

    public String getDefaultMetadataEditor() {
	return( defaultMetadataEditor );
    }

    /**
     * Null unless auto_open_pool was given. Otherwise it is the trimmed name appended to the data
     * directory, and the same holds for the search and results variants below.
     */
    public String getAutoOpenPool() {
	return( autoOpenPool );
    }

    public String getAutoOpenSearch() {
	return( autoOpenSearch );
    }

    public String getAutoOpenResults() {
	return( autoOpenResults );
    }

    public String getLogFile() {
	return( logFile );
    }

    public String getLoggingImplementation() {
	return( loggingImplementation );
    }

    /**
     * load builds this Type even when all four log_format_ keys are absent, so it is non-null
     * after load, although its parts may be null.
     */
    public Type getLogFormatType() {
	return( logFormatType );
    }

    public Type getLogPriorityType() {
	return( logPriorityType );
    }

    public String getAuthenticationImplementation() {
	return( authenticationImplementation );
    }

    public String getIdImplementation() {
	return( idImplementation );
    }

    public String getSharedImplementation() {
	return( sharedImplementation );
    }

    public String getResultSetImplementation() {
	return( resultSetImplementation );
    }

    public String getRepositoryImplementation() {
	return( repositoryImplementation );
    }

    public int getWindowWidth() {
	return( windowWidth );
    }

    public int getWindowHeight() {
	return( windowHeight );
    }

    public Color getDefaultBackground() {
	return( defaultBackground );
    }

    /**
     * Defaults to "./". The other directories are built by appending onto a directory string, so
     * values in the properties must carry their own trailing separator.
     */
    public String getRootDirectory() {
	return( rootDirectory );
    }

    public String getDataDirectory() {
	return( dataDirectory );
    }

    /**
     * The data directory with resultset_directory appended: "./data/" and "rs/" give "./data/rs/".
     */
    public String getResultSetDirectory() {
	return( resultSetDirectory );
    }

    /**
     * Built on the user home directory, not on the root directory.
     */
    public String getVueMapDirectory() {
	return( vueMapDirectory );
    }

    public String getUserResourceDirectory() {
	return( userResourceDirectory );
    }

    public String getSystemResourceDirectory() {
	return( systemResourceDirectory );
    }

    public String getLocalizationDirectory() {
	return( localizationDirectory );
    }

    public String getLocalizationFile() {
	return( localizationFile );
    }

    /**
     * After load this is a file URI string when evrenex_help_url is set, and the empty string
     * otherwise.
     */
    public String getHelpURL() {
	return( helpURL );
    }

    public String getPublicNotesId() {
	return( publicNotesId );
    }

    public String getPrivateNotesId() {
	return (privateNotesId );
    }

    public String getTypeAsStringDelimiter() {
	return( typeAsStringDelimiter );
    }

    public String getEvrenexSplashImage() {
	return( evrenexSplashImage );
    }

    public String getEvrenexAboutImage() {
	return( evrenexAboutImage );
    }

    public long getSplashSleep() {
	return( splashSleep );
    }

    public String getIconifyImage() {
	return( iconifyImage );
    }

    public String getSearchImage() {
	return( searchImage );
    }

    public String getSearchInProgressImage() {
	return( searchInProgressImage );
    }

    public String getNoImage() {
	return( noImage );
    }

    /**
     * Never null after load. It defaults to 280 by 150 and each side can be overridden separately.
     */
    public Dimension getPoolPanelDimensions() {
	return( poolPanelDimensions );
    }

    public Dimension getResultSetTableDimensions() {
	return( resultSetTableDimensions );
    }

    public int getMetadataViewerWidth() {
	return( metadataViewerWidth );
    }

    public Dimension getMetadataViewerTreeDimensions() {
	return( metadataViewerTreeDimensions );
    }

    public int getNotesEditorRows() {
	return( notesEditorRows );
    }

    public int getNotesEditorColumns() {
	return( notesEditorColumns );
    }

    public Dimension getRepositoriesViewDimensions() {
	return( repositoriesViewDimensions );
    }

    public Font getRepositoryDisplayNameFont() {
	return( repositoryDisplayNameFont );
    }

    public Color getRepositoryDisplayNameColor() {
	return( repositoryDisplayNameColor );
    }

  public Preferences getPreferences() {
    return( preferences );
  }
    /**
     * Appends at the end without checking for duplicates. load caps this list at
     * MAX_OPEN_RECENT_POOL_COUNT, but this method applies no cap.
     */
    public void addRecentlyOpenedPool( String recentlyOpenedPool ) {
	recentlyOpenedPoolVector.addElement( recentlyOpenedPool );
    }

    /**
     * Removes only the first element equal to the argument, compared with equals. It does nothing
     * when no element matches.
     */
    public void removeRecentlyOpenedPool( String recentlyOpenedPool ) {
	recentlyOpenedPoolVector.removeElement( recentlyOpenedPool );
    }

    /**
     * Copies the elements into a new array, so changing the array leaves the list unchanged. An
     * empty list gives a zero-length array.
     */
    public String[] getRecentlyOpenedPools() {
	String result[] = new String[recentlyOpenedPoolVector.size()];
	for (int i = 0; i < recentlyOpenedPoolVector.size(); i++) {
	      result[i] = (String)recentlyOpenedPoolVector.elementAt(i);
	}
	return( result );
    }

    /**
     * index may run from 0 up to the current count. Passing the count appends, and anything
     * outside that range throws ArrayIndexOutOfBoundsException.
     */
    public void insertRecentlyOpenedPoolAt( String recentlyOpenedPool, int index ) {
	recentlyOpenedPoolVector.insertElementAt( recentlyOpenedPool, index );
    }

    /**
     * Later elements shift down by one. index must be below the current count.
     */
    public void removeRecentlyOpenedPoolAt( int index ) {
	recentlyOpenedPoolVector.removeElementAt( index );
    }

  public void removeAllRecentlyOpenedPools() {
    recentlyOpenedPoolVector.removeAllElements();
  }

  public int getRecentlyOpenedPoolCount() {
    return( recentlyOpenedPoolVector.size() );
  }

    public boolean containsRecentlyOpenedPool( String recentlyOpenedPool ) {
	return( recentlyOpenedPoolVector.contains( recentlyOpenedPool ) );
    }

    /**
     * Returns -1 when the path is absent, and the first position when it is present more than
     * once.
     */
    public int indexOfRecentlyOpenedPool( String recentlyOpenedPool ) {
	return( recentlyOpenedPoolVector.indexOf( recentlyOpenedPool ) );
    }

    /**
     * Throws ArrayIndexOutOfBoundsException for any index outside 0 to count minus 1.
     */
    public String getRecentlyOpenedPoolAt( int index ) {
	return( (String)recentlyOpenedPoolVector.elementAt( index ) );
    }

    /**
     * Same contract as the pool list: no duplicate check here, while load caps this list at
     * MAX_OPEN_RECENT_SEARCH_COUNT.
     */
    public void addRecentlyOpenedSearch( String recentlyOpenedSearch ) {
	recentlyOpenedSearchVector.addElement( recentlyOpenedSearch );
    }

    public void removeRecentlyOpenedSearch( String recentlyOpenedSearch ) {
	recentlyOpenedSearchVector.removeElement( recentlyOpenedSearch );
    }

    /**
     * Returns a fresh array, so later changes to the list do not show up in it.
     */
    public String[] getRecentlyOpenedSearchs() {
	String result[] = new String[recentlyOpenedSearchVector.size()];
	for (int i = 0; i < recentlyOpenedSearchVector.size(); i++) {
	      result[i] = (String)recentlyOpenedSearchVector.elementAt(i);
	}
	return( result );
    }

    public void insertRecentlyOpenedSearchAt( String recentlyOpenedSearch, int index ) {
	recentlyOpenedSearchVector.insertElementAt( recentlyOpenedSearch, index );
    }

    public void removeRecentlyOpenedSearchAt( int index ) {
	recentlyOpenedSearchVector.removeElementAt( index );
    }

  public void removeAllRecentlyOpenedSearchs() {
    recentlyOpenedSearchVector.removeAllElements();
  }

  public int getRecentlyOpenedSearchCount() {
    return( recentlyOpenedSearchVector.size() );
  }

    public boolean containsRecentlyOpenedSearch( String recentlyOpenedSearch ) {
	return( recentlyOpenedSearchVector.contains( recentlyOpenedSearch ) );
    }

    public int indexOfRecentlyOpenedSearch( String recentlyOpenedSearch ) {
	return( recentlyOpenedSearchVector.indexOf( recentlyOpenedSearch ) );
    }

    public String getRecentlyOpenedSearchAt( int index ) {
	return( (String)recentlyOpenedSearchVector.elementAt( index ) );
    }

    /**
     * Same contract as the other recent lists. load caps this one at
     * MAX_OPEN_RECENT_RESULTS_COUNT.
     */
    public void addRecentlyOpenedResults( String recentlyOpenedResults ) {
	recentlyOpenedResultsVector.addElement( recentlyOpenedResults );
    }

    public void removeRecentlyOpenedResults( String recentlyOpenedResults ) {
	recentlyOpenedResultsVector.removeElement( recentlyOpenedResults );
    }

    /**
     * Returns a fresh array copy, empty when the list is empty.
     */
    public String[] getRecentlyOpenedResultss() {
	String result[] = new String[recentlyOpenedResultsVector.size()];
	for (int i = 0; i < recentlyOpenedResultsVector.size(); i++) {
	      result[i] = (String)recentlyOpenedResultsVector.elementAt(i);
	}
	return( result );
    }

    public void insertRecentlyOpenedResultsAt( String recentlyOpenedResults, int index ) {
	recentlyOpenedResultsVector.insertElementAt( recentlyOpenedResults, index );
    }

    public void removeRecentlyOpenedResultsAt( int index ) {
	recentlyOpenedResultsVector.removeElementAt( index );
    }

  public void removeAllRecentlyOpenedResultss() {
    recentlyOpenedResultsVector.removeAllElements();
  }

  public int getRecentlyOpenedResultsCount() {
    return( recentlyOpenedResultsVector.size() );
  }

    public boolean containsRecentlyOpenedResults( String recentlyOpenedResults ) {
	return( recentlyOpenedResultsVector.contains( recentlyOpenedResults ) );
    }

    public int indexOfRecentlyOpenedResults( String recentlyOpenedResults ) {
	return( recentlyOpenedResultsVector.indexOf( recentlyOpenedResults ) );
    }

    public String getRecentlyOpenedResultsAt( int index ) {
	return( (String)recentlyOpenedResultsVector.elementAt( index ) );
    }

    /**
     * Keep this list in step with criteriaEditorVector. An added Type needs an editor class name
     * appended at the same index.
     */
    public void addCriteriaEditorType( Type criteriaEditorType ) {
	criteriaEditorTypeVector.addElement( criteriaEditorType );
    }

    public void removeCriteriaEditorType( Type criteriaEditorType ) {
	criteriaEditorTypeVector.removeElement( criteriaEditorType );
    }

    public Type[] getCriteriaEditorTypes() {
	Type result[] = new Type[criteriaEditorTypeVector.size()];
	for (int i = 0; i < criteriaEditorTypeVector.size(); i++) {
	      result[i] = (Type)criteriaEditorTypeVector.elementAt(i);
	}
	return( result );
    }

    /**
     * Inserting here without a matching insertCriteriaEditorAt shifts every later Type out of line
     * with its editor.
     */
    public void insertCriteriaEditorTypeAt( Type criteriaEditorType, int index ) {
	criteriaEditorTypeVector.insertElementAt( criteriaEditorType, index );
    }

    public void removeCriteriaEditorTypeAt( int index ) {
	criteriaEditorTypeVector.removeElementAt( index );
    }

  public void removeAllCriteriaEditorTypes() {
    criteriaEditorTypeVector.removeAllElements();
  }

  public int getCriteriaEditorTypeCount() {
    return( criteriaEditorTypeVector.size() );
  }

    /**
     * contains and indexOf compare with equals, not with the isEqual method that
     * getIconForAssetType uses, so whether two Types match here depends on how their class defines
     * equals.
     */
    public boolean containsCriteriaEditorType( Type criteriaEditorType ) {
	return( criteriaEditorTypeVector.contains( criteriaEditorType ) );
    }

    public int indexOfCriteriaEditorType( Type criteriaEditorType ) {
	return( criteriaEditorTypeVector.indexOf( criteriaEditorType ) );
    }

    public Type getCriteriaEditorTypeAt( int index ) {
	return( (Type)criteriaEditorTypeVector.elementAt( index ) );
    }

    /**
     * Each element is a class name string, paired with the criteria editor Type at the same index.
     */
    public void addCriteriaEditor( String criteriaEditor ) {
	criteriaEditorVector.addElement( criteriaEditor );
    }

    public void removeCriteriaEditor( String criteriaEditor ) {
	criteriaEditorVector.removeElement( criteriaEditor );
    }

    public String[] getCriteriaEditors() {
	String result[] = new String[criteriaEditorVector.size()];
	for (int i = 0; i < criteriaEditorVector.size(); i++) {
	      result[i] = (String)criteriaEditorVector.elementAt(i);
	}
	return( result );
    }

    public void insertCriteriaEditorAt( String criteriaEditor, int index ) {
	criteriaEditorVector.insertElementAt( criteriaEditor, index );
    }

    public void removeCriteriaEditorAt( int index ) {
	criteriaEditorVector.removeElementAt( index );
    }

  public void removeAllCriteriaEditors() {
    criteriaEditorVector.removeAllElements();
  }

  public int getCriteriaEditorCount() {
    return( criteriaEditorVector.size() );
  }

    public boolean containsCriteriaEditor( String criteriaEditor ) {
	return( criteriaEditorVector.contains( criteriaEditor ) );
    }

    public int indexOfCriteriaEditor( String criteriaEditor ) {
	return( criteriaEditorVector.indexOf( criteriaEditor ) );
    }

    public String getCriteriaEditorAt( int index ) {
	return( (String)criteriaEditorVector.elementAt( index ) );
    }

    /**
     * Parallel to assetViewerVector. Add, insert and remove here must be mirrored there.
     */
    public void addAssetViewerType( Type assetViewerType ) {
	assetViewerTypeVector.addElement( assetViewerType );
    }

    public void removeAssetViewerType( Type assetViewerType ) {
	assetViewerTypeVector.removeElement( assetViewerType );
    }

    public Type[] getAssetViewerTypes() {
	Type result[] = new Type[assetViewerTypeVector.size()];
	for (int i = 0; i < assetViewerTypeVector.size(); i++) {
	      result[i] = (Type)assetViewerTypeVector.elementAt(i);
	}
	return( result );
    }

    public void insertAssetViewerTypeAt( Type assetViewerType, int index ) {
	assetViewerTypeVector.insertElementAt( assetViewerType, index );
    }

    public void removeAssetViewerTypeAt( int index ) {
	assetViewerTypeVector.removeElementAt( index );
    }

  public void removeAllAssetViewerTypes() {
    assetViewerTypeVector.removeAllElements();
  }

  public int getAssetViewerTypeCount() {
    return( assetViewerTypeVector.size() );
  }

    /**
     * As with the criteria editor Types, matching here relies on equals rather than isEqual.
     */
    public boolean containsAssetViewerType( Type assetViewerType ) {
	return( assetViewerTypeVector.contains( assetViewerType ) );
    }

    public int indexOfAssetViewerType( Type assetViewerType ) {
	return( assetViewerTypeVector.indexOf( assetViewerType ) );
    }

    public Type getAssetViewerTypeAt( int index ) {
	return( (Type)assetViewerTypeVector.elementAt( index ) );
    }

    /**
     * Each element is a viewer class name, paired with the asset viewer Type at the same index.
     */
    public void addAssetViewer( String assetViewer ) {
	assetViewerVector.addElement( assetViewer );
    }

    public void removeAssetViewer( String assetViewer ) {
	assetViewerVector.removeElement( assetViewer );
    }

    public String[] getAssetViewers() {
	String result[] = new String[assetViewerVector.size()];
	for (int i = 0; i < assetViewerVector.size(); i++) {
	      result[i] = (String)assetViewerVector.elementAt(i);
	}
	return( result );
    }

    public void insertAssetViewerAt( String assetViewer, int index ) {
	assetViewerVector.insertElementAt( assetViewer, index );
    }

    public void removeAssetViewerAt( int index ) {
	assetViewerVector.removeElementAt( index );
    }

  public void removeAllAssetViewers() {
    assetViewerVector.removeAllElements();
  }

  public int getAssetViewerCount() {
    return( assetViewerVector.size() );
  }

    public boolean containsAssetViewer( String assetViewer ) {
	return( assetViewerVector.contains( assetViewer ) );
    }

    public int indexOfAssetViewer( String assetViewer ) {
	return( assetViewerVector.indexOf( assetViewer ) );
    }

    public String getAssetViewerAt( int index ) {
	return( (String)assetViewerVector.elementAt( index ) );
    }

    public void addMetadataEditorType( Type metadataEditorType ) {
	metadataEditorTypeVector.addElement( metadataEditorType );
    }

    public void removeMetadataEditorType( Type metadataEditorType ) {
	metadataEditorTypeVector.removeElement( metadataEditorType );
    }

    public Type[] getMetadataEditorTypes() {
	Type result[] = new Type[metadataEditorTypeVector.size()];
	for (int i = 0; i < metadataEditorTypeVector.size(); i++) {
	      result[i] = (Type)metadataEditorTypeVector.elementAt(i);
	}
	return( result );
    }

    public void insertMetadataEditorTypeAt( Type metadataEditorType, int index ) {
	metadataEditorTypeVector.insertElementAt( metadataEditorType, index );
    }

    public void removeMetadataEditorTypeAt( int index ) {
	metadataEditorTypeVector.removeElementAt( index );
    }

  public void removeAllMetadataEditorTypes() {
    metadataEditorTypeVector.removeAllElements();
  }

  public int getMetadataEditorTypeCount() {
    return( metadataEditorTypeVector.size() );
  }

    public boolean containsMetadataEditorType( Type metadataEditorType ) {
	return( metadataEditorTypeVector.contains( metadataEditorType ) );
    }

    public int indexOfMetadataEditorType( Type metadataEditorType ) {
	return( metadataEditorTypeVector.indexOf( metadataEditorType ) );
    }

    public Type getMetadataEditorTypeAt( int index ) {
	return( (Type)metadataEditorTypeVector.elementAt( index ) );
    }

    public void addMetadataEditor( String metadataEditor ) {
	metadataEditorVector.addElement( metadataEditor );
    }

    public void removeMetadataEditor( String metadataEditor ) {
	metadataEditorVector.removeElement( metadataEditor );
    }

    public String[] getMetadataEditors() {
	String result[] = new String[metadataEditorVector.size()];
	for (int i = 0; i < metadataEditorVector.size(); i++) {
	      result[i] = (String)metadataEditorVector.elementAt(i);
	}
	return( result );
    }

    public void insertMetadataEditorAt( String metadataEditor, int index ) {
	metadataEditorVector.insertElementAt( metadataEditor, index );
    }

    public void removeMetadataEditorAt( int index ) {
	metadataEditorVector.removeElementAt( index );
    }

  public void removeAllMetadataEditors() {
    metadataEditorVector.removeAllElements();
  }

  public int getMetadataEditorCount() {
    return( metadataEditorVector.size() );
  }

    public boolean containsMetadataEditor( String metadataEditor ) {
	return( metadataEditorVector.contains( metadataEditor ) );
    }

    public int indexOfMetadataEditor( String metadataEditor ) {
	return( metadataEditorVector.indexOf( metadataEditor ) );
    }

    public String getMetadataEditorAt( int index ) {
	return( (String)metadataEditorVector.elementAt( index ) );
    }

    /**
     * getCriteriaAdjuster searches adjusterKeyVector, not this list, so adding a manager here does
     * not make an adjuster findable. addCriteriaAdjuster is what registers one for lookup.
     */
    public void addCriteriaAdjRepositoryMgr( String criteriaAdjRepositoryMgr ) {
	criteriaAdjRepositoryMgrVector.addElement( criteriaAdjRepositoryMgr );
    }

    public void removeCriteriaAdjRepositoryMgr( String criteriaAdjRepositoryMgr ) {
	criteriaAdjRepositoryMgrVector.removeElement( criteriaAdjRepositoryMgr );
    }

    public String[] getCriteriaAdjRepositoryMgrs() {
	String result[] = new String[criteriaAdjRepositoryMgrVector.size()];
	for (int i = 0; i < criteriaAdjRepositoryMgrVector.size(); i++) {
	      result[i] = (String)criteriaAdjRepositoryMgrVector.elementAt(i);
	}
	return( result );
    }

    public void insertCriteriaAdjRepositoryMgrAt( String criteriaAdjRepositoryMgr, int index ) {
	criteriaAdjRepositoryMgrVector.insertElementAt( criteriaAdjRepositoryMgr, index );
    }

    public void removeCriteriaAdjRepositoryMgrAt( int index ) {
	criteriaAdjRepositoryMgrVector.removeElementAt( index );
    }

  public void removeAllCriteriaAdjRepositoryMgrs() {
    criteriaAdjRepositoryMgrVector.removeAllElements();
  }

  public int getCriteriaAdjRepositoryMgrCount() {
    return( criteriaAdjRepositoryMgrVector.size() );
  }

    public boolean containsCriteriaAdjRepositoryMgr( String criteriaAdjRepositoryMgr ) {
	return( criteriaAdjRepositoryMgrVector.contains( criteriaAdjRepositoryMgr ) );
    }

    public int indexOfCriteriaAdjRepositoryMgr( String criteriaAdjRepositoryMgr ) {
	return( criteriaAdjRepositoryMgrVector.indexOf( criteriaAdjRepositoryMgr ) );
    }

    public String getCriteriaAdjRepositoryMgrAt( int index ) {
	return( (String)criteriaAdjRepositoryMgrVector.elementAt( index ) );
    }

    /**
     * Repository ids are kept as trimmed strings, not Id objects, so getCriteriaAdjuster compares
     * them through getIdString.
     */
    public void addCriteriaAdjRepositoryId( String criteriaAdjRepositoryId ) {
	criteriaAdjRepositoryIdVector.addElement( criteriaAdjRepositoryId );
    }

    public void removeCriteriaAdjRepositoryId( String criteriaAdjRepositoryId ) {
	criteriaAdjRepositoryIdVector.removeElement( criteriaAdjRepositoryId );
    }

    public String[] getCriteriaAdjRepositoryIds() {
	String result[] = new String[criteriaAdjRepositoryIdVector.size()];
	for (int i = 0; i < criteriaAdjRepositoryIdVector.size(); i++) {
	      result[i] = (String)criteriaAdjRepositoryIdVector.elementAt(i);
	}
	return( result );
    }

    public void insertCriteriaAdjRepositoryIdAt( String criteriaAdjRepositoryId, int index ) {
	criteriaAdjRepositoryIdVector.insertElementAt( criteriaAdjRepositoryId, index );
    }

    public void removeCriteriaAdjRepositoryIdAt( int index ) {
	criteriaAdjRepositoryIdVector.removeElementAt( index );
    }

  public void removeAllCriteriaAdjRepositoryIds() {
    criteriaAdjRepositoryIdVector.removeAllElements();
  }

  public int getCriteriaAdjRepositoryIdCount() {
    return( criteriaAdjRepositoryIdVector.size() );
  }

    public boolean containsCriteriaAdjRepositoryId( String criteriaAdjRepositoryId ) {
	return( criteriaAdjRepositoryIdVector.contains( criteriaAdjRepositoryId ) );
    }

    public int indexOfCriteriaAdjRepositoryId( String criteriaAdjRepositoryId ) {
	return( criteriaAdjRepositoryIdVector.indexOf( criteriaAdjRepositoryId ) );
    }

    public String getCriteriaAdjRepositoryIdAt( int index ) {
	return( (String)criteriaAdjRepositoryIdVector.elementAt( index ) );
    }

    /**
     * Entry i is the search Type for the adjuster described at index i of the other criteria
     * adjuster lists.
     */
    public void addCriteriaAdjSearchType( Type criteriaAdjSearchType ) {
	criteriaAdjSearchTypeVector.addElement( criteriaAdjSearchType );
    }

    public void removeCriteriaAdjSearchType( Type criteriaAdjSearchType ) {
	criteriaAdjSearchTypeVector.removeElement( criteriaAdjSearchType );
    }

    public Type[] getCriteriaAdjSearchTypes() {
	Type result[] = new Type[criteriaAdjSearchTypeVector.size()];
	for (int i = 0; i < criteriaAdjSearchTypeVector.size(); i++) {
	      result[i] = (Type)criteriaAdjSearchTypeVector.elementAt(i);
	}
	return( result );
    }

    public void insertCriteriaAdjSearchTypeAt( Type criteriaAdjSearchType, int index ) {
	criteriaAdjSearchTypeVector.insertElementAt( criteriaAdjSearchType, index );
    }

    public void removeCriteriaAdjSearchTypeAt( int index ) {
	criteriaAdjSearchTypeVector.removeElementAt( index );
    }

  public void removeAllCriteriaAdjSearchTypes() {
    criteriaAdjSearchTypeVector.removeAllElements();
  }

  public int getCriteriaAdjSearchTypeCount() {
    return( criteriaAdjSearchTypeVector.size() );
  }

    public boolean containsCriteriaAdjSearchType( Type criteriaAdjSearchType ) {
	return( criteriaAdjSearchTypeVector.contains( criteriaAdjSearchType ) );
    }

    public int indexOfCriteriaAdjSearchType( Type criteriaAdjSearchType ) {
	return( criteriaAdjSearchTypeVector.indexOf( criteriaAdjSearchType ) );
    }

    public Type getCriteriaAdjSearchTypeAt( int index ) {
	return( (Type)criteriaAdjSearchTypeVector.elementAt( index ) );
    }

    /**
     * Holds adjuster class names. load also copies each one into adjusterClassVector, and that
     * copy is the one getCriteriaAdjuster loads.
     */
    public void addCriteriaAdj( String criteriaAdj ) {
	criteriaAdjVector.addElement( criteriaAdj );
    }

    public void removeCriteriaAdj( String criteriaAdj ) {
	criteriaAdjVector.removeElement( criteriaAdj );
    }

    public String[] getCriteriaAdjs() {
	String result[] = new String[criteriaAdjVector.size()];
	for (int i = 0; i < criteriaAdjVector.size(); i++) {
	      result[i] = (String)criteriaAdjVector.elementAt(i);
	}
	return( result );
    }

    public void insertCriteriaAdjAt( String criteriaAdj, int index ) {
	criteriaAdjVector.insertElementAt( criteriaAdj, index );
    }

    public void removeCriteriaAdjAt( int index ) {
	criteriaAdjVector.removeElementAt( index );
    }

  public void removeAllCriteriaAdjs() {
    criteriaAdjVector.removeAllElements();
  }

  public int getCriteriaAdjCount() {
    return( criteriaAdjVector.size() );
  }

    public boolean containsCriteriaAdj( String criteriaAdj ) {
	return( criteriaAdjVector.contains( criteriaAdj ) );
    }

    public int indexOfCriteriaAdj( String criteriaAdj ) {
	return( criteriaAdjVector.indexOf( criteriaAdj ) );
    }

    public String getCriteriaAdjAt( int index ) {
	return( (String)criteriaAdjVector.elementAt( index ) );
    }

    /**
     * Expects the joined string form, domain, delimiter, authority, delimiter, keyword, as load
     * builds it.
     */
    public void addAlwaysSearchType( String alwaysSearchType ) {
	alwaysSearchTypeVector.addElement( alwaysSearchType );
    }

    public void removeAlwaysSearchType( String alwaysSearchType ) {
	alwaysSearchTypeVector.removeElement( alwaysSearchType );
    }

    public String[] getAlwaysSearchTypes() {
	String result[] = new String[alwaysSearchTypeVector.size()];
	for (int i = 0; i < alwaysSearchTypeVector.size(); i++) {
	      result[i] = (String)alwaysSearchTypeVector.elementAt(i);
	}
	return( result );
    }

    public void insertAlwaysSearchTypeAt( String alwaysSearchType, int index ) {
	alwaysSearchTypeVector.insertElementAt( alwaysSearchType, index );
    }

    public void removeAlwaysSearchTypeAt( int index ) {
	alwaysSearchTypeVector.removeElementAt( index );
    }

  public void removeAllAlwaysSearchTypes() {
    alwaysSearchTypeVector.removeAllElements();
  }

  public int getAlwaysSearchTypeCount() {
    return( alwaysSearchTypeVector.size() );
  }

    public boolean containsAlwaysSearchType( String alwaysSearchType ) {
	return( alwaysSearchTypeVector.contains( alwaysSearchType ) );
    }

    public int indexOfAlwaysSearchType( String alwaysSearchType ) {
	return( alwaysSearchTypeVector.indexOf( alwaysSearchType ) );
    }

    public String getAlwaysSearchTypeAt( int index ) {
	return( (String)alwaysSearchTypeVector.elementAt( index ) );
    }

    /**
     * Same joined string form as the always search types.
     */
    public void addNeverSearchType( String neverSearchType ) {
	neverSearchTypeVector.addElement( neverSearchType );
    }

    public void removeNeverSearchType( String neverSearchType ) {
	neverSearchTypeVector.removeElement( neverSearchType );
    }

    public String[] getNeverSearchTypes() {
	String result[] = new String[neverSearchTypeVector.size()];
	for (int i = 0; i < neverSearchTypeVector.size(); i++) {
	      result[i] = (String)neverSearchTypeVector.elementAt(i);
	}
	return( result );
    }

    public void insertNeverSearchTypeAt( String neverSearchType, int index ) {
	neverSearchTypeVector.insertElementAt( neverSearchType, index );
    }

    public void removeNeverSearchTypeAt( int index ) {
	neverSearchTypeVector.removeElementAt( index );
    }

  public void removeAllNeverSearchTypes() {
    neverSearchTypeVector.removeAllElements();
  }

  public int getNeverSearchTypeCount() {
    return( neverSearchTypeVector.size() );
  }

    public boolean containsNeverSearchType( String neverSearchType ) {
	return( neverSearchTypeVector.contains( neverSearchType ) );
    }

    public int indexOfNeverSearchType( String neverSearchType ) {
	return( neverSearchTypeVector.indexOf( neverSearchType ) );
    }

    public String getNeverSearchTypeAt( int index ) {
	return( (String)neverSearchTypeVector.elementAt( index ) );
    }

    /**
     * After load these are localized texts, because load passes each menu item key through
     * localize before storing it.
     */
    public void addSortByMenuItem( String sortByMenuItem ) {
	sortByMenuItemVector.addElement( sortByMenuItem );
    }

    public void removeSortByMenuItem( String sortByMenuItem ) {
	sortByMenuItemVector.removeElement( sortByMenuItem );
    }

    public String[] getSortByMenuItems() {
	String result[] = new String[sortByMenuItemVector.size()];
	for (int i = 0; i < sortByMenuItemVector.size(); i++) {
	      result[i] = (String)sortByMenuItemVector.elementAt(i);
	}
	return( result );
    }

    public void insertSortByMenuItemAt( String sortByMenuItem, int index ) {
	sortByMenuItemVector.insertElementAt( sortByMenuItem, index );
    }

    public void removeSortByMenuItemAt( int index ) {
	sortByMenuItemVector.removeElementAt( index );
    }

  public void removeAllSortByMenuItems() {
    sortByMenuItemVector.removeAllElements();
  }

  public int getSortByMenuItemCount() {
    return( sortByMenuItemVector.size() );
  }

    public boolean containsSortByMenuItem( String sortByMenuItem ) {
	return( sortByMenuItemVector.contains( sortByMenuItem ) );
    }

    public int indexOfSortByMenuItem( String sortByMenuItem ) {
	return( sortByMenuItemVector.indexOf( sortByMenuItem ) );
    }

    public String getSortByMenuItemAt( int index ) {
	return( (String)sortByMenuItemVector.elementAt( index ) );
    }

    /**
     * Paired by index with the sort menu items, each id trimmed by load.
     */
    public void addSortByPartStructureId( String sortByPartStructureId ) {
	sortByPartStructureIdVector.addElement( sortByPartStructureId );
    }

    public void removeSortByPartStructureId( String sortByPartStructureId ) {
	sortByPartStructureIdVector.removeElement( sortByPartStructureId );
    }

    public String[] getSortByPartStructureIds() {
	String result[] = new String[sortByPartStructureIdVector.size()];
	for (int i = 0; i < sortByPartStructureIdVector.size(); i++) {
	      result[i] = (String)sortByPartStructureIdVector.elementAt(i);
	}
	return( result );
    }

    public void insertSortByPartStructureIdAt( String sortByPartStructureId, int index ) {
	sortByPartStructureIdVector.insertElementAt( sortByPartStructureId, index );
    }

    public void removeSortByPartStructureIdAt( int index ) {
	sortByPartStructureIdVector.removeElementAt( index );
    }

  public void removeAllSortByPartStructureIds() {
    sortByPartStructureIdVector.removeAllElements();
  }

  public int getSortByPartStructureIdCount() {
    return( sortByPartStructureIdVector.size() );
  }

    public boolean containsSortByPartStructureId( String sortByPartStructureId ) {
	return( sortByPartStructureIdVector.contains( sortByPartStructureId ) );
    }

    public int indexOfSortByPartStructureId( String sortByPartStructureId ) {
	return( sortByPartStructureIdVector.indexOf( sortByPartStructureId ) );
    }

    public String getSortByPartStructureIdAt( int index ) {
	return( (String)sortByPartStructureIdVector.elementAt( index ) );
    }

    /**
     * load stores package names untrimmed, exactly as they appear in the properties.
     */
    public void addRepositoryPackage( String repositoryPackage ) {
	repositoryPackageVector.addElement( repositoryPackage );
    }

    public void removeRepositoryPackage( String repositoryPackage ) {
	repositoryPackageVector.removeElement( repositoryPackage );
    }

    public String[] getRepositoryPackages() {
	String result[] = new String[repositoryPackageVector.size()];
	for (int i = 0; i < repositoryPackageVector.size(); i++) {
	      result[i] = (String)repositoryPackageVector.elementAt(i);
	}
	return( result );
    }

    public void insertRepositoryPackageAt( String repositoryPackage, int index ) {
	repositoryPackageVector.insertElementAt( repositoryPackage, index );
    }

    public void removeRepositoryPackageAt( int index ) {
	repositoryPackageVector.removeElementAt( index );
    }

  public void removeAllRepositoryPackages() {
    repositoryPackageVector.removeAllElements();
  }

  public int getRepositoryPackageCount() {
    return( repositoryPackageVector.size() );
  }

    public boolean containsRepositoryPackage( String repositoryPackage ) {
	return( repositoryPackageVector.contains( repositoryPackage ) );
    }

    public int indexOfRepositoryPackage( String repositoryPackage ) {
	return( repositoryPackageVector.indexOf( repositoryPackage ) );
    }

    public String getRepositoryPackageAt( int index ) {
	return( (String)repositoryPackageVector.elementAt( index ) );
    }

    /**
     * May hold null entries, added when a repository package has no _name key.
     */
    public void addRepositoryDisplayName( String repositoryDisplayName ) {
	repositoryDisplayNameVector.addElement( repositoryDisplayName );
    }

    public void removeRepositoryDisplayName( String repositoryDisplayName ) {
	repositoryDisplayNameVector.removeElement( repositoryDisplayName );
    }

    public String[] getRepositoryDisplayNames() {
	String result[] = new String[repositoryDisplayNameVector.size()];
	for (int i = 0; i < repositoryDisplayNameVector.size(); i++) {
	      result[i] = (String)repositoryDisplayNameVector.elementAt(i);
	}
	return( result );
    }

    public void insertRepositoryDisplayNameAt( String repositoryDisplayName, int index ) {
	repositoryDisplayNameVector.insertElementAt( repositoryDisplayName, index );
    }

    public void removeRepositoryDisplayNameAt( int index ) {
	repositoryDisplayNameVector.removeElementAt( index );
    }

  public void removeAllRepositoryDisplayNames() {
    repositoryDisplayNameVector.removeAllElements();
  }

  public int getRepositoryDisplayNameCount() {
    return( repositoryDisplayNameVector.size() );
  }

    public boolean containsRepositoryDisplayName( String repositoryDisplayName ) {
	return( repositoryDisplayNameVector.contains( repositoryDisplayName ) );
    }

    public int indexOfRepositoryDisplayName( String repositoryDisplayName ) {
	return( repositoryDisplayNameVector.indexOf( repositoryDisplayName ) );
    }

    public String getRepositoryDisplayNameAt( int index ) {
	return( (String)repositoryDisplayNameVector.elementAt( index ) );
    }

    /**
     * Private, so getInstance is the only way to reach an instance.
     */
    private Settings() {
	// nothing to do
    }

    /**
     * Returns the same instance on every call, and that instance is empty until load has been
     * called on it.
     */
    public static Settings getInstance() {
	return( settings );
    }

    /**
     * Fills the shared instance from the named user properties file and from evrenex.properties.
     * Both files are found on the system class path. List entries are appended and the lists are
     * not cleared first, so calling load twice duplicates them. Any failure ends the process.
     */
    public void load( String userPropertiesFile, String evrenexPropertiesFile ) {
	// Owner and context are set first because the three OSID manager getters pass them to their
	// loaders.
	setOwner( new OsidOwner() );
	setContext( new OsidContext() );
	int i;
	// New Properties objects replace any left from an earlier call.
	userProperties = new Properties();
	evrenexProperties = new Properties();
	try {
          // user.home with "/" appended, so vuemap_directory can be joined directly to it.
          this.setUserHomeDirectory( System.getProperties().getProperty( "user.home" ) + "/" );
          // Found by name on the system class path, so the caller passes a resource name rather
          // than a file path. A missing resource prints a localized message and ends the process
          // with status 1.
          InputStream istream = ClassLoader.getSystemResourceAsStream( userPropertiesFile );
          if ( istream == null ) {
            System.out.println( UtilityServices.localize( "CANNOT_LOCATE" ) + " user properties file: " + userPropertiesFile );
            System.exit( 1 );
          }
          // An IOException from load or close reaches the catch at the end and ends the process.
          userProperties.load( istream );
          istream.close();
          // the property for root directory is not required
          String propertyString = userProperties.getProperty( "root_directory" );
          // Without the key the root is "./". A given value is trimmed but gets no trailing
          // separator added.
          if ( propertyString == null ) {
            propertyString = "./";
          } else {
            propertyString = propertyString.trim();
          }
          this.setRootDirectory( propertyString );
          // the property for data directory is not required
          propertyString = userProperties.getProperty( "data_directory" );
          // mkdir is tried on the root-prefixed path that is stored. It creates only one level,
          // and a failure is not reported; load continues either way.
          if ( propertyString == null ) {
            propertyString = "";
          } else {
            propertyString = propertyString.trim();
            File file = new File( this.getRootDirectory() + propertyString );
            if ( !file.isDirectory() ) {
              file.mkdir();
            }
          }
          // With root "./" and data_directory "data/", the stored data directory is "./data/".
          // Without the key it is just the root.
          this.setDataDirectory( this.getRootDirectory() + propertyString );
          // the property for result set directory is not required
          propertyString = userProperties.getProperty( "resultset_directory" );
          if ( propertyString == null ) {
            propertyString = "";
          } else {
            propertyString = propertyString.trim();
            // The result set directory is built on the data directory, not on the root, so it has
            // to be set after it.
            File file = new File( this.getDataDirectory() + propertyString );
            if ( !file.isDirectory() ) {
              file.mkdir();
            }
          }
          this.setResultSetDirectory( this.getDataDirectory() + propertyString );
          // the property for VueMap directory is not required
          propertyString = userProperties.getProperty( "vuemap_directory" );
          // This value alone is not trimmed, and no directory is created for it.
          if ( propertyString == null ) {
            propertyString = "";
          }
          this.setVueMapDirectory( this.getUserHomeDirectory() + propertyString );
          // the property for user resource directory is not required
          propertyString = userProperties.getProperty( "user_resource_directory" );
          if ( propertyString == null ) {
            propertyString = "";
          } else {
            propertyString = propertyString.trim();
            // The user resource directory is built on the root and created like the data
            // directory. The icon paths later in load resolve against it.
            File file = new File( this.getRootDirectory() + propertyString );
            if ( !file.isDirectory() ) {
              file.mkdir();
            }
          }
          this.setUserResourceDirectory( this.getRootDirectory() + propertyString );
          // the property for localization directory is not required
          propertyString = userProperties.getProperty( "localization_directory" );
          if ( propertyString == null ) {
            propertyString = "";
          } else {
            propertyString = propertyString.trim();
            File file = new File( this.getRootDirectory() + propertyString );
            if ( !file.isDirectory() ) {
              file.mkdir();
            }
          }
          // The localization directory must be set before the localization file, which is built on
          // it.
          this.setLocalizationDirectory( this.getRootDirectory() + propertyString );
          // the property for localization file is not required
          propertyString = userProperties.getProperty( "localization_file" );
          if ( propertyString == null ) {
            propertyString = "";
          } else {
            propertyString = propertyString.trim();
          }
          // "./loc/" and "strings.properties" give "./loc/strings.properties". Without the key,
          // the stored value is just the directory.
          this.setLocalizationFile( this.getLocalizationDirectory() + propertyString );
          // the property for debug mode is not required
          String debugMode = userProperties.getProperty( "debug_mode" );
          // Only "true", in any letter case and with surrounding spaces ignored, turns debug mode
          // on. "yes" or an absent key gives false.
          this.setDebugMode( debugMode != null && debugMode.toLowerCase().trim().equals( "true" ) );
          // the property for results only is not required
          String resultsOnly = userProperties.getProperty( "results_only" );
          this.setResultsOnly( resultsOnly != null && resultsOnly.toLowerCase().trim().equals( "true" ) );
          // the property for window width is not required
          String intString = userProperties.getProperty( "window_width" );
          // Without the key the width is 750. A non-numeric value throws NumberFormatException,
          // which reaches the catch and ends the process.
          if ( intString == null ) {
            this.setWindowWidth( 750 );
          } else {
            this.setWindowWidth( new Integer( intString.trim() ).intValue() );
          }
          // the property for window height is not required
          intString = userProperties.getProperty( "window_height" );
          // Without the key the height is 550. Parsing follows the same rule as the width.
          if ( intString == null ) {
            this.setWindowHeight( 550 );
          } else {
            this.setWindowHeight( new Integer( intString.trim() ).intValue() );
          }
          // the property for auto open pool is not required
          propertyString = userProperties.getProperty( "auto_open_pool" );
          // Left null when the key is absent. A given name is resolved under the data directory
          // already set above.
          if ( propertyString != null ) {
            this.setAutoOpenPool( this.getDataDirectory() + propertyString.trim() );
          }
          // the property for auto open search is not required
          propertyString = userProperties.getProperty( "auto_open_search" );
          if ( propertyString != null ) {
            this.setAutoOpenSearch( this.getDataDirectory() + propertyString.trim() );
          }
          // the property for auto open results is not required
          propertyString = userProperties.getProperty( "auto_open_results" );
          if ( propertyString != null ) {
            this.setAutoOpenResults( this.getDataDirectory() + propertyString.trim() );
          }
          // The title is localized before evrenex.properties is read.
          this.setApplicationTitle( UtilityServices.localize( "EVRENEX_APPLICATION" ) );
          // load the Evrenex configuration as a system resource
    	    istream = ClassLoader.getSystemResourceAsStream( "evrenex.properties" );
          // evrenex.properties is found through the same class-path lookup as the user file; if
          // it is missing, the process exits with status 1.
          if ( istream == null ) {
            System.out.println( UtilityServices.localize( "CANNOT_LOCATE" ) + " evrenex.properties" );
            System.exit( 1 );
          }
          evrenexProperties.load( istream );
          istream.close();
          // From here on exactly one of the two platform flags is true.
          this.setMac( System.getProperty( "mrj.version" ) != null );
          this.setWindows( !this.isMac() );
          // the system resource directory defaults to the root directory
          propertyString = evrenexProperties.getProperty( "system_resource_directory" );
          // The system resource directory is built on the root like the other directories, but no
          // directory is created for it.
          if ( propertyString == null ) {
            propertyString = "";
          } else {
            propertyString = propertyString.trim();
          }
          this.setSystemResourceDirectory( this.getRootDirectory() + propertyString );
          // the help url defaults to empty
          this.setHelpURL( "" );
          // help_directory has no effect on its own; it only prefixes evrenex_help_url.
          String helpDirectory = evrenexProperties.getProperty( "help_directory" );
          if ( helpDirectory == null ) {
            helpDirectory = "";
          } else {
            helpDirectory = helpDirectory.trim();
          }
          propertyString = evrenexProperties.getProperty( "evrenex_help_url" );
          // With root "./", help_directory "help/" and evrenex_help_url "index.html", the file
          // "./help/index.html" is made absolute against the working directory and stored as a
          // file URI string.
          if ( propertyString != null ) {
            this.setHelpURL( new File( this.getRootDirectory() + helpDirectory + propertyString.trim() ).getAbsoluteFile().toURI().toString() );
          }
          // the property for evrenex splash image is not required
          propertyString = evrenexProperties.getProperty( "evrenex_splash_image" );
          // This image and the three below it resolve under the system resource directory and stay
          // null when their keys are absent.
          if ( propertyString != null ) {
            this.setEvrenexSplashImage( this.getSystemResourceDirectory() + propertyString.trim() );
          }
          // the property for evrenex about image is not required
          propertyString = evrenexProperties.getProperty( "evrenex_about_image" );
          if ( propertyString != null ) {
            this.setEvrenexAboutImage( this.getSystemResourceDirectory() + propertyString.trim() );
          }
          // the property for evrenex image when iconified is not required
          propertyString = evrenexProperties.getProperty( "evrenex_iconify_image" );
          if ( propertyString != null ) {
            this.setIconifyImage( this.getSystemResourceDirectory() + propertyString.trim() );
          }
          // the property for sleep time in splash window is not required
          propertyString = evrenexProperties.getProperty( "splash_sleep" );
          if ( propertyString != null ) {
            // A non-numeric value throws NumberFormatException and ends the process through the
            // catch.
            this.setSplashSleep( new Long( propertyString.trim() ).longValue() );
          }
          // the property for search image is not required
          propertyString = evrenexProperties.getProperty( "search_image" );
          if ( propertyString != null ) {
            this.setSearchImage( this.getSystemResourceDirectory() + propertyString.trim() );
          }
          // the property for search in progress image is not required
          propertyString = evrenexProperties.getProperty( "search_in_progress_image" );
          if ( propertyString != null ) {
            this.setSearchInProgressImage( this.getSystemResourceDirectory() + propertyString.trim() );
          }
          // the property for no image is not required
          propertyString = evrenexProperties.getProperty( "no_image" );
          if ( propertyString != null ) {
            this.setNoImage( this.getSystemResourceDirectory() + propertyString.trim() );
          }
          // the property for default repository icon is not required
          propertyString = evrenexProperties.getProperty( "default_repository_icon" );
          // This icon resolves under the user resource directory, unlike the images above, which
          // use the system resource directory.
          if ( propertyString != null ) {
            this.setDefaultRepositoryIcon( this.getUserResourceDirectory() + propertyString.trim() );
          }
          // the property for pool panel width and height are not required
          int width = 280;
          int height = 150;
          intString = evrenexProperties.getProperty( "pool_panel_width" );
          if ( intString != null ) {
            width = new Integer( intString.trim() ).intValue();
          }
          intString = evrenexProperties.getProperty( "pool_panel_height" );
          if ( intString != null ) {
            height = new Integer( intString.trim() ).intValue();
          }
          this.setPoolPanelDimensions( new Dimension( width, height ) );
          // the property for result set table width and height are not required
          width = 700;
          height = 200;
          intString = evrenexProperties.getProperty( "result_set_table_width" );
          if ( intString != null ) {
            width = new Integer( intString.trim() ).intValue();
          }
          intString = evrenexProperties.getProperty( "result_set_table_height" );
          if ( intString != null ) {
            height = new Integer( intString.trim() ).intValue();
          }
          this.setResultSetTableDimensions( new Dimension( width, height ) );
          // the property for metadata viewer tree width and height are not required
          width = 350;
          height = 300;
          intString = evrenexProperties.getProperty( "metadata_viewer_tree_width" );
          if ( intString != null ) {
            width = new Integer( intString.trim() ).intValue();
          }
          intString = evrenexProperties.getProperty( "metadata_viewer_tree_height" );
          if ( intString != null ) {
            height = new Integer( intString.trim() ).intValue();
          }
          this.setMetadataViewerTreeDimensions( new Dimension( width, height ) );
          // the property for metadata viewer width is not required
          width = 400;
          intString = evrenexProperties.getProperty( "metadata_viewer_width" );
          if ( intString != null ) {
            width = new Integer( intString.trim() ).intValue();
          }
          this.setMetadataViewerWidth( width );
          // the property for notes editor rows is not required
          int rows = 10;
          intString = evrenexProperties.getProperty( "notes_editor_rows" );
          if ( intString != null ) {
            rows = new Integer( intString.trim() ).intValue();
          }
          this.setNotesEditorRows( rows );
          // the property for notes editor columns is not required
          int columns = 20;
          intString = evrenexProperties.getProperty( "notes_editor_columns" );
          if ( intString != null ) {
            columns = new Integer( intString.trim() ).intValue();
          }
          this.setNotesEditorColumns( columns );
          // recently accessed pools are not required
          i = 0;
          String nextOpenRecentPool = null; 
          // i is incremented inside the condition. i=0 reads open_recent_pool_0 and makes i 1, and
          // 1<=4 admits it. Key _3 makes i 4 and is still admitted. Key _4 makes i 5, so it is
          // read but not added. Reading stops at the first missing index or after four entries.
          while ( ( nextOpenRecentPool = evrenexProperties.getProperty( "open_recent_pool_" + i++ ) ) != null && i <= MAX_OPEN_RECENT_POOL_COUNT ) {
            this.addRecentlyOpenedPool( this.getDataDirectory() + nextOpenRecentPool.trim() );
          }
          // recently accessed searches are not required
          i = 0;
          String nextOpenRecentSearch = null; 
          // The same post-increment cap, using MAX_OPEN_RECENT_SEARCH_COUNT.
          while ( ( nextOpenRecentSearch = evrenexProperties.getProperty( "open_recent_search_" + i++ ) ) != null && i <= MAX_OPEN_RECENT_SEARCH_COUNT ) {
            this.addRecentlyOpenedSearch( this.getDataDirectory() + nextOpenRecentSearch.trim() );
          }
          // recently accessed results are not required
          i = 0;
          String nextOpenRecentResults = null; 
          // The same post-increment cap, using MAX_OPEN_RECENT_RESULTS_COUNT.
          while ( ( nextOpenRecentResults = evrenexProperties.getProperty( "open_recent_results_" + i++ ) ) != null && i <= MAX_OPEN_RECENT_RESULTS_COUNT ) {
            this.addRecentlyOpenedResults( this.getDataDirectory() + nextOpenRecentResults.trim() );
          }
          // save log file location
          propertyString = evrenexProperties.getProperty( "log_file" );
          // The log file is stored trimmed but not prefixed with any directory, unlike the paths
          // above.
          if ( propertyString != null ) {
            this.setLogFile( propertyString.trim() );
          }
          // save logging implementation
          propertyString = evrenexProperties.getProperty( "logging_implementation" );
          if ( propertyString != null ) {
            this.setLoggingImplementation( propertyString.trim() );
          }
          // get the format type used by the logger
          String nextDomain = evrenexProperties.getProperty( "log_format_domain" );
          if ( nextDomain != null ) {
            nextDomain = nextDomain.trim();
          }
          String nextAuthority = evrenexProperties.getProperty( "log_format_authority" );
          if ( nextAuthority != null ) {
            nextAuthority = nextAuthority.trim();
          }
          String nextKeyword = evrenexProperties.getProperty( "log_format_keyword" );
          if ( nextKeyword != null ) {
            nextKeyword = nextKeyword.trim();
          }
          String nextDescription = evrenexProperties.getProperty( "log_format_description" );
          if ( nextDescription != null ) {
            nextDescription = nextDescription.trim();
          }
          // Type2 takes the authority before the domain, the reverse of the order in which the
          // keys are read.
          this.setLogFormatType( new Type2( nextAuthority, nextDomain, nextKeyword, nextDescription ) );
          // get the priority type used by the logger
          nextDomain = evrenexProperties.getProperty( "log_priority_domain" );
          if ( nextDomain != null ) {
            nextDomain = nextDomain.trim();
          }
          nextAuthority = evrenexProperties.getProperty( "log_priority_authority" );
          if ( nextAuthority != null ) {
            nextAuthority = nextAuthority.trim();
          }
          nextKeyword = evrenexProperties.getProperty( "log_priority_keyword" );
          if ( nextKeyword != null ) {
            nextKeyword = nextKeyword.trim();
          }
          nextDescription = evrenexProperties.getProperty( "log_priority_description" );
          if ( nextDescription != null ) {
            nextDescription = nextDescription.trim();
          }
          this.setLogPriorityType( new Type2( nextAuthority, nextDomain, nextKeyword, nextDescription ) );
          // save shared implementation
          propertyString = evrenexProperties.getProperty( "shared_implementation" );
          if ( propertyString != null ) {
            this.setSharedImplementation( propertyString.trim() );
          }
          // save ID implementation
          propertyString = evrenexProperties.getProperty( "id_implementation" );
          if ( propertyString != null ) {
            this.setIdImplementation( propertyString.trim() );
          }
          // save authentication implementation
          propertyString = evrenexProperties.getProperty( "authentication_implementation" );
          if ( propertyString != null ) {
            this.setAuthenticationImplementation( propertyString.trim() );
          }
          // save result set manager implementation
          propertyString = evrenexProperties.getProperty( "resultset_manager_implementation" );
          if ( propertyString != null ) {
            this.setResultSetImplementation( propertyString.trim() );
          }
          // save public notes id
          propertyString = evrenexProperties.getProperty( "public_notes_id" );
          if ( propertyString != null ) {
            this.setPublicNotesId( propertyString.trim() );
          }
          // save type as string delimiter
          propertyString = evrenexProperties.getProperty( "type_as_string_delimiter" );
          if ( propertyString != null ) {
            this.setTypeAsStringDelimiter( propertyString.trim() );
          }
          // the property for default background color are not required
          int rvalue = 255;
          int gvalue = 255;
          int bvalue = 255;
          String rvalueString = evrenexProperties.getProperty( "default_background_color_rval" );
          String gvalueString = evrenexProperties.getProperty( "default_background_color_gval" );
          String bvalueString = evrenexProperties.getProperty( "default_background_color_bval" );
          if ( rvalueString != null ) {
            rvalue = new Integer( rvalueString.trim() ).intValue();
          }
          if ( gvalueString != null ) {
            gvalue = new Integer( gvalueString.trim() ).intValue();
          }
          if ( bvalueString != null ) {
            bvalue = new Integer( bvalueString.trim() ).intValue();
          }
          this.setDefaultBackground( new Color( rvalue, gvalue, bvalue ) );
          // the property for repository display name color are not required
          rvalue = 0;
          gvalue = 0;
          bvalue = 0;
          rvalueString = evrenexProperties.getProperty( "repository_display_name_color_rval" );
          gvalueString = evrenexProperties.getProperty( "repository_display_name_color_gval" );
          bvalueString = evrenexProperties.getProperty( "repository_display_name_color_bval" );
          if ( rvalueString != null ) {
            rvalue = new Integer( rvalueString.trim() ).intValue();
          }
          if ( gvalueString != null ) {
            gvalue = new Integer( gvalueString.trim() ).intValue();
          }
          if ( bvalueString != null ) {
            bvalue = new Integer( bvalueString.trim() ).intValue();
          }
          this.setRepositoryDisplayNameColor( new Color( rvalue, gvalue, bvalue ) );
          // the property for repository display name font are not required
          String fontName = "sanserif";
          String fontNameString = evrenexProperties.getProperty( "repository_display_name_font_name" );
          if ( fontNameString != null ) {
            fontName = fontNameString.trim();
          }
          int fontStyle = Font.PLAIN;
          intString = evrenexProperties.getProperty( "repository_display_name_font_style" );
          if ( intString != null ) {
            fontStyle = new Integer( intString.trim() ).intValue();
          }
          int fontSize = 12;
          intString = evrenexProperties.getProperty( "repository_display_name_font_size" );
          if ( intString != null ) {
            fontSize = new Integer( intString.trim() ).intValue();
          }
          this.setRepositoryDisplayNameFont( new Font( fontName, fontStyle, fontSize ) );
          // Set only here. After this point the catch logs through guiServices instead of printing
          // the stack trace, and the lookup methods below also log through this field.
          guiServices = GUIServices.getInstance();
          // save repository packages and their display names
          i = 0;
          String nextRepositoryPackage = null;
          String nextRepositoryName = null;
          // Reads repository_package_0, _1 and so on, stopping at the first missing index, so a
          // gap ends the list. Here i is incremented in the body, not in the key.
          while ( ( nextRepositoryPackage = evrenexProperties.getProperty( "repository_package_" + i ) ) != null ) {
            nextRepositoryName = evrenexProperties.getProperty( "repository_package_" + i + "_name" );
            this.addRepositoryPackage( nextRepositoryPackage );
            this.addRepositoryDisplayName( nextRepositoryName );
            i++;
          }
          // save default asset type icon
          defaultAssetTypeIcon = new ImageIcon( getUserResourceDirectory() + evrenexProperties.getProperty( "default_asset_type_icon" ).trim() );
          // save asset type/icon map
          i = 0;
          // Stops at the first index without a _domain key. Once _domain exists, _authority,
          // _keyword and _icon are required, and a missing one ends the process. These Types are
          // built without a description.
          while ( ( nextDomain = evrenexProperties.getProperty( "asset_type_icon_" + i + "_domain" ) ) != null ) {
            nextDomain = nextDomain.trim();
            nextAuthority = evrenexProperties.getProperty( "asset_type_icon_" + i + "_authority" ).trim();
            nextKeyword = evrenexProperties.getProperty( "asset_type_icon_" + i + "_keyword" ).trim();
            assetTypeIconTypeVector.addElement( new Type2( nextAuthority, nextDomain, nextKeyword ) );
            assetTypeIconIconVector.addElement( new ImageIcon( getUserResourceDirectory() + evrenexProperties.getProperty( "asset_type_icon_" + i + "_icon" ).trim() ) );
            i++;
          }
          // save criteria editor type/view map
          this.setDefaultCriteriaEditor( evrenexProperties.getProperty( "default_criteria_editor" ).trim() );
          i = 0;
          // Each index needs _domain, _authority, _keyword, _description and the plain
          // type_criteria_editor_ key that holds the editor class name. Only _domain decides
          // whether the loop continues.
          while ( ( nextDomain = evrenexProperties.getProperty( "type_criteria_editor_" + i + "_domain" ) ) != null ) {
            nextDomain = nextDomain.trim();
            nextAuthority = evrenexProperties.getProperty( "type_criteria_editor_" + i + "_authority" ).trim();
            nextKeyword = evrenexProperties.getProperty( "type_criteria_editor_" + i + "_keyword" ).trim();
            nextDescription = evrenexProperties.getProperty( "type_criteria_editor_" + i + "_description" ).trim();
            this.addCriteriaEditorType( new Type2( nextAuthority, nextDomain, nextKeyword, nextDescription ) );
            this.addCriteriaEditor( evrenexProperties.getProperty( "type_criteria_editor_" + i ).trim() );
            i++;
          }
          // save list of always search types
          i = 0;
          nextDomain = null;
          // With delimiter "|", domain "d", authority "a" and keyword "k", the stored string is
          // "d|a|k". The authority and keyword keys are required for each index that has a domain.
          while ( ( nextDomain = evrenexProperties.getProperty( "always_search_type_" + i + "_domain" ) ) != null ) {
            nextDomain = nextDomain.trim();
            nextAuthority = evrenexProperties.getProperty( "always_search_type_" + i + "_authority" ).trim();
            nextKeyword = evrenexProperties.getProperty( "always_search_type_" + i + "_keyword" ).trim();
            this.addAlwaysSearchType( nextDomain + getTypeAsStringDelimiter()
                                    + nextAuthority + getTypeAsStringDelimiter()
                                    + nextKeyword );
            i++;
          }
          // save list of never search types
          i = 0;
          nextDomain = null;
          // Builds the same string form as the always search types, from never_search_type_ keys.
          while ( ( nextDomain = evrenexProperties.getProperty( "never_search_type_" + i + "_domain" ) ) != null ) {
            nextDomain = nextDomain.trim();
            nextAuthority = evrenexProperties.getProperty( "never_search_type_" + i + "_authority" ).trim();
            nextKeyword = evrenexProperties.getProperty( "never_search_type_" + i + "_keyword" ).trim();
            this.addNeverSearchType( nextDomain + getTypeAsStringDelimiter()
                                   + nextAuthority + getTypeAsStringDelimiter()
                                   + nextKeyword );
            i++;
          }
          // save criteria adjuster classes
          i = 0;
          String criteriaAdjRepositoryMgr = null;
          // Each index requires _repository_id, _domain, _authority, _keyword, _description and
          // the plain criteria_adjuster_ key holding the class name. The manager string is trimmed
          // before it is stored.
          while ( ( criteriaAdjRepositoryMgr = evrenexProperties.getProperty( "criteria_adjuster_" + i + "_repository_manager" ) ) != null ) {
            criteriaAdjRepositoryMgr = criteriaAdjRepositoryMgr.trim();
            this.addCriteriaAdjRepositoryMgr( criteriaAdjRepositoryMgr );
            this.addCriteriaAdjRepositoryId( evrenexProperties.getProperty( "criteria_adjuster_" + i + "_repository_id" ).trim() );
            nextDomain = evrenexProperties.getProperty( "criteria_adjuster_" + i + "_domain" ).trim();
            nextAuthority = evrenexProperties.getProperty( "criteria_adjuster_" + i + "_authority" ).trim();
            nextKeyword = evrenexProperties.getProperty( "criteria_adjuster_" + i + "_keyword" ).trim();
            nextDescription = evrenexProperties.getProperty( "criteria_adjuster_" + i + "_description" ).trim();
            this.addCriteriaAdjSearchType( new Type2( nextAuthority, nextDomain, nextKeyword, nextDescription ) );
            this.addCriteriaAdj( evrenexProperties.getProperty( "criteria_adjuster_" + i ).trim() );
            // kept for getCriteriaAdjuster too, under the manager package and repository id
            adjusterKeyVector.addElement( criteriaAdjRepositoryMgr + criteriaAdjRepositoryIdVector.lastElement() );
            adjusterClassVector.addElement( criteriaAdjVector.lastElement() );
            i++;
          }
          // save sort by part structure ids
          i = 0;
          String nextSortByPartStructureId = null;
          // The key uses a post-increment, so the first pass reads sort_by_0_part_structure_id.
          // Reading ends at the first missing index.
          while ( ( nextSortByPartStructureId = evrenexProperties.getProperty( "sort_by_" + i++ + "_part_structure_id" ) ) != null ) {
            this.addSortByPartStructureId( nextSortByPartStructureId.trim() );
          }
          // save sort by menu items
          i = 0;
          String nextSortByMenuItem = null;
          while ( ( nextSortByMenuItem = evrenexProperties.getProperty( "sort_by_" + i++ + "_menu_item" ) ) != null ) {
            // The same indexing as the part structure ids. Each menu item is localized before it
            // is stored.
            this.addSortByMenuItem( UtilityServices.localize( nextSortByMenuItem.trim() ) );
          }
          // save default sorting part structure id
          this.setSortByDefaultPartStructureId( evrenexProperties.getProperty( "sort_by_default_part_structure_id" ) );
          // save option to automatically fetch part values
          String isAlwaysFetchData = evrenexProperties.getProperty( "always_fetch_data" );
          // Trimmed before lower-casing here, which gives the same result as the earlier tests.
          this.setAlwaysFetchData( isAlwaysFetchData != null && isAlwaysFetchData.trim().toLowerCase().equals( "true" ) );
          // save default asset viewer
          this.setDefaultAssetViewer( evrenexProperties.getProperty( "default_asset_viewer" ).trim() );
          // save asset viewer type/view map
          i = 0;
          nextDomain = null;
          // Each index needs the same keys as the criteria editor entries. The plain
          // type_asset_viewer_ key holds the viewer class name.
          while ( ( nextDomain = evrenexProperties.getProperty( "type_asset_viewer_" + i + "_domain" ) ) != null ) {
            nextDomain = nextDomain.trim();
            nextAuthority = evrenexProperties.getProperty( "type_asset_viewer_" + i + "_authority" ).trim();
            nextKeyword = evrenexProperties.getProperty( "type_asset_viewer_" + i + "_keyword" ).trim();
            nextDescription = evrenexProperties.getProperty( "type_asset_viewer_" + i + "_description" ).trim();
            this.addAssetViewerType( new Type2( nextAuthority, nextDomain, nextKeyword, nextDescription ) );
            this.addAssetViewer( evrenexProperties.getProperty( "type_asset_viewer_" + i ).trim() );
            i++;
          }
          // the preferences start from the loaded settings
          preferences = new Preferences();
        } catch ( Throwable t ) {
            // guiServices is still null when the failure came before it was assigned. In that case
            // the stack trace goes to standard error; in both cases the process then ends with
            // status 1.
            if (guiServices != null) {
                guiServices.log(t, "load: " + t.getMessage());
            guiServices.debugTrace( t );
        } else {
            t.printStackTrace();
        }
            System.out.println( "Fatal error" );
            System.exit( 1 );
          }
        }

    /**
     * Looks up a repository icon in two steps. The key repository_icon_map_ plus package, "_", and
     * display name names a second property, and that property's value is an icon file resolved
     * under the user resource directory. When the full key is absent and the display name contains
     * a colon, it retries with the name cut at the first colon.
     */
    public String getIconForRepository( String packageName, String displayName ) {
	try {
	    String repositoryEntry = "repository_icon_map_" + packageName + "_" + displayName;
	    // Spaces become underscores only after the parts are joined, so package and display name
	    // are both affected: "my pkg" and "Art Images" give repository_icon_map_my_pkg_Art_Images.
	    repositoryEntry = repositoryEntry.replaceAll( " ", "_" ).trim();
	    String selectedIcon = evrenexProperties.getProperty( repositoryEntry );
	    if ( selectedIcon != null ) {
        // The icon string is appended to the user resource directory without trimming.
        String iconString = evrenexProperties.getProperty( selectedIcon );
        if ( iconString != null ) {
          return( getUserResourceDirectory() + iconString );
        }
	    } else if ( displayName.indexOf( ":" ) != -1 ) {
        // Everything before the first colon is kept. "Art Images: Paintings" becomes "Art Images",
        // but "Art Images : X" becomes "Art Images ", whose trailing space turns into a trailing
        // underscore, because trim runs after the replacement.
        displayName = displayName.substring( 0, displayName.indexOf( ":" ) );
        repositoryEntry = "repository_icon_map_" + packageName + "_" + displayName;
        repositoryEntry = repositoryEntry.replaceAll( " ", "_" ).trim();
        selectedIcon = evrenexProperties.getProperty( repositoryEntry );
        if ( selectedIcon != null ) {
          String iconString = evrenexProperties.getProperty( selectedIcon );
          if ( iconString != null ) {
            return( getUserResourceDirectory() + iconString );
          }
        }
	    }
        } catch ( Throwable t ) {
            // After logging, control falls through to the default repository icon.
            guiServices.log( t, t.getMessage() );
        }
	// Reached on every miss and after any logged exception. The result is null when
	// default_repository_icon was not configured. The catch uses guiServices and
	// evrenexProperties, so this method must be called only after load has completed.
	return( getDefaultRepositoryIcon() );
    }

    /**
     * Scans the asset type map in load order and returns the icon for the first stored Type that
     * isEqual reports as matching. With an empty map the loop does not run and the default icon is
     * returned. A null type with a non-empty map throws inside the try, is logged, and also gives
     * the default.
     */
    public ImageIcon getIconForAssetType( Type type ) {
        try {
          int size = assetTypeIconTypeVector.size();
          for ( int i = 0; i < size; i++ ) {
            // isEqual is called on the argument, with the stored Type as its parameter.
            if ( type.isEqual( (Type) assetTypeIconTypeVector.elementAt( i ) ) ) {
              return( (ImageIcon) assetTypeIconIconVector.elementAt( i ) );
            }
          }
        } catch ( Throwable t ) {
            guiServices.log( t, t.getMessage() );
        }
	return( defaultAssetTypeIcon );
    }

    /**
     * Created on the first call and cached. A failure is logged and leaves the field null, so the
     * next call tries again. It uses the org.osid loader with the OsidContext, the id
     * implementation name and an empty Properties.
     */
    public IdManager getIdManager() {
	if ( idManager == null ) {
	    try {
		idManager = (IdManager)OsidLoader.getManager( "org.osid.id.IdManager",
							      getIdImplementation(),
							      getContext(),
							      new Properties() );
	    } catch ( Throwable t ) {
		guiServices.log( t , t.getMessage() );
	    }
	}
	return( idManager );
    }

    public SharedManager getSharedManager() {
	if ( sharedManager == null ) {
	    try {
		// Unlike the id manager, this uses the osid package's loader and passes the OsidOwner
		// rather than the context. Caching and retry work the same way.
		sharedManager = (SharedManager)osid.OsidLoader.getManager( "osid.shared.SharedManager",
									   getSharedImplementation(),
									   getOwner() );
	    } catch ( Throwable t ) {
		guiServices.log( t , t.getMessage() );
	    }
	}
	return( sharedManager );
    }

    /**
     * Built by the osid package's loader with the OsidOwner, cached on success and retried on the
     * next call after a logged failure.
     */
    public AuthenticationManager getAuthenticationManager() {
	if ( authenticationManager == null ) {
	    try {
		authenticationManager = (AuthenticationManager)osid.OsidLoader.getManager( "osid.authentication.AuthenticationManager",
											   getAuthenticationImplementation(),
											   getOwner() );
	    } catch ( Throwable t ) {
		guiServices.log( t , t.getMessage() );
	    }
	}
	return( authenticationManager );
    }

    /**
     * Builds a new adjuster object on every call rather than caching one.
     */
    public CriteriaAdjuster getCriteriaAdjuster( String packageName, Id repositoryId ) {
	try {
	    // indexOf returns the first matching key, so an entry from load or an earlier
	    // addCriteriaAdjuster call wins over a later one for the same pair. No match gives -1,
	    // elementAt then throws, and the method returns null through the catch.
	    int index = adjusterKeyVector.indexOf( packageName + repositoryId.getIdString() );
	    // The class name kept for that key is loaded by name and instantiated through its
	    // no-argument constructor. A ClassNotFoundException, an instantiation failure or a
	    // ClassCastException all end in the catch and return null.
	    Class adjusterClass = Class.forName( (String)adjusterClassVector.elementAt( index ) );
	    return( (CriteriaAdjuster)adjusterClass.newInstance() );
	} catch ( Throwable t ) {
	    guiServices.log( "getCriteriaAdjuster(): " + t.getMessage() );
	    guiServices.debugTrace( t );
	    return( null );
	}
    }

    /**
     * Registers only the adjuster's class name, not the object. getCriteriaAdjuster later
     * constructs a fresh instance of that class for the same package and repository id.
     */
    public void addCriteriaAdjuster( CriteriaAdjuster adjuster, String packageName, Id repositoryId ) {
	try {
	    // The concatenated package-and-id string is stored with the adjuster's class name. A null
	    // repositoryId throws inside the try, so the failure is logged and nothing is added.
	    adjusterKeyVector.addElement( packageName + repositoryId.getIdString() );
	    adjusterClassVector.addElement( adjuster.getClass().getName() );
	} catch ( Throwable t ) {
	    guiServices.log( "addCriteriaAdjuster(): " + t.getMessage() );
	    guiServices.debugTrace( t );
	}
    }
}
