/*
 * Shows search hits and saved result sets as a four-column Swing table, and keeps, for each row,
 * the asset behind it and a seven-field record of where that asset came from. Events passed to
 * eventRaised fill the table from a finished search or a saved result set, save it through a
 * result set repository manager, export it as a map of linked nodes, open a viewer or metadata
 * window for the selected row, sort it or clear it. The table model, assetViewVector and
 * resultVector are parallel by row index, and the handlers that add, remove or reorder rows update
 * all three together. isChanged, resultSetName and a starred border title track whether the rows
 * differ from what was last opened or saved. Rows that point at result-set assets are resolved to
 * their original asset through recoverAssetFromResultSet, which caches the managers, repositories
 * and assets it loads.
 */
package evrenex;

import evrenex.event.ClearResultsEvent;
import evrenex.event.ClearResultsRaiser;
import evrenex.event.OpenResultSetEvent;
import evrenex.event.OpenResultSetRaiser;
import evrenex.event.SaveAsResultSetEvent;
import evrenex.event.SaveAsResultSetRaiser;
import evrenex.event.SaveAsVueMapEvent;
import evrenex.event.SaveAsVueMapRaiser;
import evrenex.event.SaveResultSetEvent;
import evrenex.event.SaveResultSetRaiser;
import evrenex.event.SearchesCompletedEvent;
import evrenex.event.SearchesCompletedRaiser;
import evrenex.event.SortAscendingEvent;
import evrenex.event.SortAscendingRaiser;
import evrenex.event.SortByActionEvent;
import evrenex.event.SortByActionRaiser;
import evrenex.event.SortDescendingEvent;
import evrenex.event.SortDescendingRaiser;
import evrenex.event.ViewAssetEvent;
import evrenex.event.ViewAssetMetadataEvent;
import evrenex.event.ViewAssetMetadataRaiser;
import evrenex.event.ViewAssetRaiser;
import evrenex.resultset.EvrenexResultSetRepositoryType;
import evrenex.ui.GUIServices;
import evrenex.util.UtilityServices;
import evrenex.viewers.AssetViewer;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.io.File;
import java.io.Serializable;
import java.util.Calendar;
import java.util.Collections;
import java.util.Properties;
import java.util.Vector;

import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.ScrollPaneConstants;
import javax.swing.border.TitledBorder;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

import mit.event.Event;
import mit.event.Listener;
import mit.swing.xJPanel;
import mit.swing.xJTable;

import org.osid.OsidLoader;
import org.osid.id.IdManager;
import org.osid.repository.AssetIterator;
import org.osid.repository.Part;
import org.osid.repository.PartIterator;
import org.osid.repository.Record;
import org.osid.repository.RecordIterator;
import org.osid.repository.RepositoryManager;
import org.osid.shared.Id;
import org.osid.shared.Type;

import osid.dr.Asset;
import osid.dr.DigitalRepository;
import osid.dr.DigitalRepositoryManager;
import osid.shared.SharedManager;

import tufts.vue.LWLink;
import tufts.vue.LWMap;
import tufts.vue.LWNode;
import tufts.vue.MapResource;
import tufts.vue.action.SaveAction;

/**
 * eventRaised dispatches on the eleven event classes that addNotify registers with the adapter,
 * one handler method for each class.
 */
public class ResultSetPanel extends xJPanel implements Listener {
    /**
     * Shared singletons: settings supplies table sizes, icons, viewer lists, the id managers and
     * the OSID context, and guiServices shows alerts and logs errors.
     */
    private Settings      settings        = Settings.getInstance();
    private GUIServices   guiServices     = GUIServices.getInstance();

    /**
     * Header texts for the four table columns, filled by the constructor: type icon, repository,
     * asset name and description.
     */
    private String []     columnHeads     = new String[4];
    /**
     * Text of the titled border. A leading "*" marks rows not yet saved, and the plain file name
     * shows once the rows match a file.
     */
    private String        borderTitle     = null;
    private DefaultTableModel
                          tableModel      = null;
    /**
     * The table and its scroll pane are built in addNotify and init. The handlers use table and
     * tableModel directly, so they expect addNotify to have run first.
     */
    private xJTable       table           = null;
    private JScrollPane   jsp             = null;

    /**
     * Manager for result set repositories. Open loads a fresh one each time; save reuses this
     * field, then the one in the context under ResultSetRepositoryManagerInstance, and loads a new
     * one only when both are empty.
     */
    private RepositoryManager
                          resultSetManager        = null;
    /**
     * 1.0 ids are made with sharedManager and 2.0 ids with idManager. The constructor takes both
     * from settings.
     */
    private SharedManager sharedManager           = null;
    private IdManager     idManager               = null;
    /**
     * Ids of the part structures under which each saved record stores the manager package,
     * repository id, asset id and search timestamp. They are looked up by fixed names in
     * idManager.
     */
    private Id            managerPartStructureId  = null;
    private Id            repositoryIdPartStructureId
                                                  = null;
    private Id            assetIdPartStructureId  = null;
    private Id            timestampPartStructureId
                                                  = null;
    private Id            publicNotesPartStructureId
                                                  = null;
    private Id            privateNotesPartStructureId
                                                  = null;
    private Id            assetDisplayNamePartStructureId
                                                  = null;
    private Id            assetDescriptionPartStructureId
                                                  = null;
    /**
     * Path of the file the rows were last opened from or saved to. It is null until an open or a
     * save-as, and a plain save refuses to run while it is null.
     */
    private String        resultSetName           = null;
    private String        resultSetDescription    = null;

    // true when the panel content differs from what was last saved
    private boolean       isChanged       = false;

    /**
     * Placeholder text for any cell whose value could not be read.
     */
    private String        notAvailable    = UtilityServices.localize("NOT_AVAILABLE");

    /**
     * Column names handed back to setDataVector by sort, so the reordered model keeps the same
     * columns. init fills it from the model.
     */
    private Vector        columnIdVector  = new Vector();

    /**
     * One asset per table row at the same index: an osid.dr.Asset for a 1.0 source, otherwise an
     * org.osid.repository.Asset. View, metadata and map export read the selected row, or every
     * row, from here.
     */
    private Vector        assetViewVector = new Vector();
    /**
     * One seven-element Vector per table row, read by the positions MANAGER_PACKAGE to ASSET_TYPE.
     * save writes these rows, not the table cells, so the shortened descriptions in the table do
     * not reach the file.
     */
    private Vector        resultVector   = new Vector();

    /**
     * Lookup caches filled only by recoverAssetFromResultSet, as parallel pairs: manager names
     * with managers, repository id strings with repositories, and asset id strings with assets.
     * clear empties all of them.
     */
    private Vector        viewAssetManagerNameVector
                                             = new Vector();
    private Vector        viewAssetManagerVector
                                             = new Vector();
    private Vector        viewAssetRepositoryIdVector
                                             = new Vector();
    private Vector        viewAssetRepositoryVector
                                             = new Vector();
    private Vector        viewAssetAssetIdVector
                                             = new Vector();
    private Vector        viewAssetAssetVector
                                             = new Vector();
    /**
     * Id strings of search hits that came from the evrenex.resultset manager. A row whose asset id
     * is listed here is resolved to its original asset before it is viewed, inspected or exported.
     */
    private Vector        assetIdsFromResultSetVector
                                             = new Vector();

    /**
     * Positions of the fields in each resultVector row. Search and open append the fields in this
     * order, and save reads them back by these positions.
     */
    private static final  int  MANAGER_PACKAGE    = 0;
    private static final  int  REPOSITORY_ID      = 1;
    private static final  int  ASSET_ID           = 2;
    private static final  int  SEARCH_TIMESTAMP   = 3;
    private static final  int  ASSET_DISPLAY_NAME = 4;
    private static final  int  ASSET_DESCRIPTION  = 5;
    private static final  int  ASSET_TYPE         = 6;

    /**
     * Direction codes passed to sort by the two sort handlers.
     */
    private static        int  ASCENDING          = 0;
    private static        int  DESCENDING          = 1;

    /**
     * Builds the table when the panel joins a container. The model must exist before init wraps
     * the table in the scroll pane and reads the column names, and adjustColumnWidths needs the
     * finished table. Any exception while building is only printed, and the event classes are not
     * registered when it happens.
     */
    public void addNotify() {
        super.addNotify();
        try {
            setBorder(new TitledBorder(borderTitle));
            tableModel    = new DefaultTableModel(columnHeads, 0);
            table         = new xJTable(tableModel);
            table.setGridColor(Color.black);
            table.setIntercellSpacing(new Dimension(10, 1));
            table.setDefaultRenderer(Object.class, new IconRenderer());
            setBackground(settings.getDefaultBackground());
            table.setPreferredScrollableViewportSize(settings.getResultSetTableDimensions());

            init();

            setLayout(new BorderLayout());
            adjustColumnWidths();

            add(jsp, BorderLayout.WEST);

            // These registrations match the branches in eventRaised, one for each event class.
            getAdapter().addHandled(SearchesCompletedEvent.class);
            getAdapter().addHandled(OpenResultSetEvent.class);
            getAdapter().addHandled(SaveResultSetEvent.class);
            getAdapter().addHandled(SaveAsResultSetEvent.class);
            getAdapter().addHandled(SaveAsVueMapEvent.class);
            getAdapter().addHandled(ViewAssetEvent.class);
            getAdapter().addHandled(ViewAssetMetadataEvent.class);
            getAdapter().addHandled(SortAscendingEvent.class);
            getAdapter().addHandled(SortDescendingEvent.class);
            getAdapter().addHandled(ClearResultsEvent.class);
            getAdapter().addHandled(SortByActionEvent.class);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Dispatches by event class to the matching handler. An event of any other class is ignored.
     */
    public void eventRaised(Event e) {
        if (e instanceof SearchesCompletedEvent) {
            HandleSearchesCompletedEvent((SearchesCompletedEvent)e);
        } else if (e instanceof OpenResultSetEvent) {
            HandleOpenResultSetEvent((OpenResultSetEvent)e);
        } else if (e instanceof SaveResultSetEvent) {
            HandleSaveResultSetEvent((SaveResultSetEvent)e);
        } else if (e instanceof SaveAsResultSetEvent) {
            HandleSaveAsResultSetEvent((SaveAsResultSetEvent)e);
        } else if (e instanceof SaveAsVueMapEvent) {
            HandleSaveAsVueMapEvent((SaveAsVueMapEvent)e);
        } else if (e instanceof ViewAssetEvent) {
            HandleViewAssetEvent((ViewAssetEvent)e);
        } else if (e instanceof ViewAssetMetadataEvent) {
            HandleViewAssetMetadataEvent((ViewAssetMetadataEvent)e);
        } else if (e instanceof SortAscendingEvent) {
            HandleSortAscendingEvent((SortAscendingEvent)e);
        } else if (e instanceof SortDescendingEvent) {
            HandleSortDescendingEvent((SortDescendingEvent)e);
        } else if (e instanceof ClearResultsEvent) {
            HandleClearResultsEvent((ClearResultsEvent)e);
        } else if (e instanceof SortByActionEvent) {
            HandleSortByActionEvent((SortByActionEvent)e);
        }
    }

    /**
     * Appends one row for each hit, using the search manager's parallel vectors of assets,
     * repositories and manager package names, which share the index j. Earlier rows are not
     * cleared, so the rows of several searches add up. Each hit adds an entry to assetViewVector,
     * a table row and a resultVector row, and marks the panel changed.
     */
    public void HandleSearchesCompletedEvent(SearchesCompletedEvent e) {
        // event data
        SearchesCompletedRaiser raiser;
        // misc
        Asset drAsset;
        org.osid.repository.Asset repositoryAsset;
        Type assetType;

        raiser = (SearchesCompletedRaiser)e.getSource();
        try {
            String preview;
            String displayName;
            String description;
            String repository;
            String type;

            SearchManager sm = raiser.getSearchManager();

            Vector assets       = sm.getAssets();
            // With no hits the user is alerted and the table, the flags and the border are left as
            // they were.
            if (assets.size() == 0) {
                guiServices.alert(UtilityServices.localize("NO_ASSETS_FOUND"));
                return;
            }

            Vector repositories = sm.getRepositories();
            Vector managerPackages = sm.getManagerPackageNames();

            for (int j = 0; j < assets.size(); j++) {
                // Each hit starts from not-available, so a failed getter never shows an earlier
                // hit's value.
                preview                 = notAvailable;
                displayName             = notAvailable;
                description             = notAvailable;
                repository              = notAvailable;
                type                    = notAvailable;
                assetType = null;
                drAsset = null;
                repositoryAsset = null;
                // A 1.0 asset is recognised by its class. Every other entry is cast to a 2.0
                // asset, and its repository entry is cast to a 2.0 repository.
                if (assets.elementAt(j) instanceof Asset) {
                    drAsset = (Asset)assets.elementAt(j);
                    assetViewVector.addElement(drAsset);

                    try { displayName = drAsset.getDisplayName(); } catch (Throwable t) {}
                    try { description = drAsset.getDescription(); } catch (Throwable t) {}
                    try {
                        repository = ((DigitalRepository)repositories.elementAt(j)).getDisplayName();
                    } catch (Throwable t) {}

                    try {
                        // The 1.0 type is converted to a 2.0 Type, so icon lookup and the saved
                        // type string handle both kinds the same way.
                        assetType = evrenex.util.Type.toType2(drAsset.getAssetType());
                        if (assetType != null) {
                            type = assetType.getKeyword();
                        }
                    } catch (Throwable t) {}

                } else {
                    repositoryAsset = (org.osid.repository.Asset)assets.elementAt(j);
                    assetViewVector.addElement(repositoryAsset);

                    String assetManager = (String)managerPackages.elementAt(j);
                    // Hits from the result set manager itself are remembered by asset id. View,
                    // metadata and map export then reach the original asset that the hit refers
                    // to.
                    if (assetManager.equals("evrenex.resultset")) {
                        assetIdsFromResultSetVector.addElement(repositoryAsset.getId().getIdString());
                    }

                    try { displayName = repositoryAsset.getDisplayName(); } catch (Throwable t) {}
                    try { description = repositoryAsset.getDescription(); } catch (Throwable t) {}
                    try {
                        repository = ((org.osid.repository.Repository)repositories.elementAt(j)).getDisplayName();
                    } catch (Throwable t) {}
                    try {
                        assetType = repositoryAsset.getAssetType();
                        if (assetType != null) {
                            type = assetType.getKeyword();
                        }
                    } catch (Throwable t) {}
                }

                // add to the display table
                Vector rowVector = new Vector();
                // When the type could not be read, assetType stays null, and that null is what
                // getIconForAssetType receives.
                rowVector.addElement(settings.getIconForAssetType(assetType));
                rowVector.addElement(repository);
                rowVector.addElement(displayName);
                // Descriptions over 27 characters are cut to 27 and given "...", so a 40-character
                // description shows as 30 characters. A null description shows as an empty cell.
                rowVector.addElement(description != null && description.length() > 27 ? description.substring(0, 27) + "..." : description);
                tableModel.addRow(rowVector);
                isChanged = true;
                // The border is starred: it shows the default title while the set has no name, and
                // the set's file name otherwise.
                if (resultSetName == null) {
                    borderTitle = "*" + UtilityServices.localize("RESULT_SET_TABLE_BORDER_TITLE");
                } else {
                    borderTitle = "*" + resultSetName;
                }
                setBorder(new TitledBorder(borderTitle));

                // track them here to be able to save details in resultset
                Vector resultRow = new Vector();
                String packageName = (String)managerPackages.elementAt(j);
                resultRow.addElement(packageName);
                // The saved row is built without the per-call guards used for the table cells. A
                // getter that throws here goes to the outer catch, which logs it and stops
                // processing the remaining hits.
                if (repositories.elementAt(j) instanceof DigitalRepository) {
                    resultRow.addElement(((DigitalRepository)repositories.elementAt(j)).getId().getIdString());
                    resultRow.addElement(drAsset.getId().getIdString());
                    // Every hit of one search gets the same timestamp: the search manager's end
                    // time in milliseconds, stored as the text of Date.toString.
                    long endTime = sm.getEndTime();
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTimeInMillis(endTime);
                    resultRow.addElement(calendar.getTime().toString());
                    resultRow.addElement(drAsset.getDisplayName());
                    // The whole description is kept; only the table cell is cut.
                    resultRow.addElement(drAsset.getDescription());
                } else {
                    resultRow.addElement(((org.osid.repository.Repository)repositories.elementAt(j)).getId().getIdString());
                    resultRow.addElement(repositoryAsset.getId().getIdString());
                    long endTime = sm.getEndTime();
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTimeInMillis(endTime);
                    resultRow.addElement(calendar.getTime().toString());
                    resultRow.addElement(repositoryAsset.getDisplayName());
                    resultRow.addElement(repositoryAsset.getDescription());
                }
                // The seventh field holds the type as text from type2ToString, and save turns it
                // back into a Type with stringToType2.
                resultRow.addElement(UtilityServices.type2ToString(assetType));
                resultVector.addElement(resultRow);
            }
        } catch (Throwable t) {
            // REMIND -- put up troubleshooting information
            guiServices.log(t);
        }
    }

    /**
     * Loads the saved result set named by the raiser's file name and replaces the current rows,
     * after asking for confirmation when there are unsaved changes. For each stored asset, the
     * parts of its first record give the original manager, repository id, asset id and timestamp,
     * and the original asset is then fetched to fill the table. Managers and repositories are
     * cached for the length of this call only.
     */
    public void HandleOpenResultSetEvent(OpenResultSetEvent e) {
        // event data
        OpenResultSetRaiser raiser;
        // misc
        org.osid.repository.Repository repository;

        raiser = (OpenResultSetRaiser)e.getSource();
        try {
            repository = null;
            // obtain Asset Manager for Results
            resultSetManager = (RepositoryManager)OsidLoader.
                getManager("org.osid.repository.RepositoryManager",
                           settings.getResultSetImplementation(),
                           settings.getContext(),
                           new Properties());

            // Publishing the manager in the context lets save find it later when the field is
            // empty.
            settings.getContext().assignContext("ResultSetRepositoryManagerInstance", resultSetManager);
            // create our internal Ids
            if (managerPartStructureId == null) {
                // These ids are fetched here only if the constructor could not get them.
                managerPartStructureId  =
                    idManager.getId("Evrenex.ResultSet.ManagerPartStructureId");
                repositoryIdPartStructureId =
                    idManager.getId("Evrenex.ResultSet.RepositoryIdPartStructureId");
                assetIdPartStructureId =
                    idManager.getId("Evrenex.ResultSet.AssetIdPartStructureId");
                timestampPartStructureId =
                    idManager.getId("Evrenex.ResultSet.SearchTimestampPartStructureId");
            }

            // The file name itself becomes the repository Id, so the manager finds the set by its
            // path.
            Id id = idManager.getId(raiser.getFilename());

            repository = resultSetManager.getRepository(id);

            // With unsaved changes, the user must confirm first. Cancelling returns before the
            // rows and the name are replaced.
            if (isChanged) {
                int ret = JOptionPane.showConfirmDialog(this.getParent(),
                                                        UtilityServices.localize("FILE_OVERWRITE") + " " + raiser.getFilename(),
                                                        UtilityServices.localize("EVRENEX_APPLICATION"),
                                                        JOptionPane.OK_CANCEL_OPTION);
                if (ret != JOptionPane.OK_OPTION) {
                    return;
                }
            }
            // clear marks the panel changed whenever a name is set, so the flag has to be reset
            // after clear and not before it.
            clear();
            // the rows about to be read match the file
            isChanged = false;

            // parse out the filename
            resultSetName = raiser.getFilename();
            // The border shows the file name with no star, because the rows now match the file.
            borderTitle = resultSetName;
            setBorder(new TitledBorder(borderTitle));
            org.osid.repository.Record record;
            org.osid.repository.Asset asset;
            Part part;

            // Caches for this open only: implementationVector pairs with managerVector, and
            // repositoryIdVector with repositoryVector. Each manager and repository is loaded
            // once, even when many stored assets share it.
            Vector        implementationVector      = new Vector();
            Vector        managerVector        = new Vector();
            Vector        repositoryIdVector        = new Vector();
            Vector        repositoryVector           = new Vector();
            AssetIterator assetIterator             = repository.getAssets();
            PartIterator  partIterator;
            RecordIterator recordIterator;

            // A stored asset with no record is skipped and adds no row.
            while (assetIterator.hasNextAsset()) {
                asset = assetIterator.nextAsset();
                recordIterator = asset.getRecords();
                // REMIND -- we just look at the first record!
                if (recordIterator.hasNextRecord()) {
                    // add to the display table
                    String preview;
                    String displayName;
                    String description;
                    String repositoryName;
                    String assetType;

                    Vector rowVector = new Vector();

                    preview         = notAvailable;
                    displayName     = notAvailable;
                    description     = notAvailable;
                    repositoryName  = notAvailable;
                    assetType       = notAvailable;

                    String implementation   = null;
                    String repositoryIdString = null;
                    String assetIdString    = null;
                    String timestamp        = null;

                    // Only the first record is read. Its parts are matched by part structure id,
                    // parts with any other id are ignored, and a part that is missing leaves its
                    // field null.
                    record = recordIterator.nextRecord();
                    partIterator = record.getParts();
                    while (partIterator.hasNextPart()) {
                        part = partIterator.nextPart();
                        Id partId = part.getPartStructure().getId();
                        if (partId.isEqual(managerPartStructureId)) {
                            implementation = (String)part.getValue();
                        } else if (partId.isEqual(repositoryIdPartStructureId)) {
                            repositoryIdString = (String)part.getValue();
                        } else if (partId.isEqual(assetIdPartStructureId)) {
                            assetIdString = (String)part.getValue();
                        } else if (partId.isEqual(timestampPartStructureId)) {
                            timestamp     = (String)part.getValue();
                        }
                    }
                    // Same seven-field layout as a search row. The name, description and type come
                    // from the result set asset itself, so a later save keeps them even when the
                    // original cannot be reached.
                    Vector resultRow = new Vector();
                    resultRow.addElement(implementation);
                    resultRow.addElement(repositoryIdString);
                    resultRow.addElement(assetIdString);
                    resultRow.addElement(timestamp);
                    resultRow.addElement(asset.getDisplayName());
                    resultRow.addElement(asset.getDescription());
                    resultRow.addElement(UtilityServices.type2ToString(asset.getAssetType()));
                    resultVector.addElement(resultRow);

                    // extract values for the display table
                    DigitalRepositoryManager
                              drm     = null;
                    DigitalRepository
                              dr      = null;
                    RepositoryManager
                              rm      = null;
                    org.osid.repository.Repository
                              rep     = null;
                    // is20 selects the 2.0 id handling and lookup further down. It is set whenever
                    // a 2.0 manager is used.
                    boolean   is20    = false;
                    try {
                        // A known implementation reuses its cached manager, and the manager's
                        // class tells whether it is a 1.0 or a 2.0 manager.
                        int index =
                            implementationVector.indexOf(implementation);
                        if (index != -1) {
                            if (managerVector.elementAt(index) instanceof DigitalRepositoryManager) {
                                drm = (DigitalRepositoryManager)managerVector.elementAt(index);
                                index = repositoryIdVector.indexOf(repositoryIdString);
                                if (index != -1) {
                                    dr = (DigitalRepository)repositoryVector.elementAt(index);
                                } else {
                                    dr = drm.getDigitalRepository(sharedManager.getId(repositoryIdString));
                                    repositoryIdVector.addElement(repositoryIdString);
                                    repositoryVector.addElement(dr);
                                }
                            } else {
                                is20 = true;
                                rm = (RepositoryManager)managerVector.elementAt(index);
                                index = repositoryIdVector.indexOf(repositoryIdString);
                                if (index != -1) {
                                    rep = (org.osid.repository.Repository)repositoryVector.elementAt(index);
                                } else {
                                    rep = rm.getRepository(idManager.getId(repositoryIdString));
                                    repositoryIdVector.addElement(repositoryIdString);
                                    repositoryVector.addElement(rep);
                                }
                            }
                        } else {
                            // An unseen implementation is loaded as a 1.0 manager first. If that
                            // load or the repository lookup throws, it is loaded as a 2.0 manager
                            // instead, with 2.0 ids.
                            try {
                                // try for 1.0 OSIDs first
                                drm = (DigitalRepositoryManager) osid.OsidLoader.getManager("osid.dr.DigitalRepositoryManager", 
                                                                                            implementation, 
                                                                                            settings.getOwner() );
                                implementationVector.addElement(implementation);
                                managerVector.addElement(drm);

                                dr = drm.getDigitalRepository(sharedManager.getId(repositoryIdString));
                                repositoryIdVector.addElement(repositoryIdString);
                                repositoryVector.addElement(dr);
                            } catch (Throwable t) {
                                // try for 2.0 OSIDs
                                is20 = true;
                                rm = (RepositoryManager) OsidLoader.getManager("org.osid.repository.RepositoryManager",
                                                                               implementation,
                                                                               settings.getContext(),
                                                                               new Properties());
                                implementationVector.addElement(implementation);
                                managerVector.addElement(rm);

                                rep = rm.getRepository(idManager.getId(repositoryIdString));
                                repositoryIdVector.addElement(repositoryIdString);
                                repositoryVector.addElement(rep);
                            }
                        }

                        Asset     originalAsset;
                        org.osid.repository.Asset
                                  originalRepoAsset;
                        // Each getter has its own catch, so a field that fails keeps its
                        // not-available text while the other fields still show their values.
                        if (is20) {
                            try {
                                originalRepoAsset = rep.getAsset(idManager.getId(assetIdString));
                                assetViewVector.addElement(originalRepoAsset);
                                try {
                                    Type type = originalRepoAsset.getAssetType();
                                    assetType = type.getKeyword();
                                } catch (Throwable t) {
                                    guiServices.log(t.getMessage());
                                }
                                try {
                                    repositoryName = rep.getDisplayName();
                                } catch (Throwable t) {
                                    guiServices.log(t.getMessage());
                                }
                                try {
                                    displayName = originalRepoAsset.getDisplayName();
                                } catch (Throwable t) {
                                    guiServices.log(t.getMessage());
                                }
                                try {
                                    description = originalRepoAsset.getDescription();
                                } catch (Throwable t) {
                                    guiServices.log(t.getMessage());
                                }
                            } catch (Throwable t) {
                                guiServices.log(t.getMessage());
                            }
                        } else {
                            // prepare the display table
                            try {
                                originalAsset = dr.getAsset(sharedManager.getId(assetIdString));
                                assetViewVector.addElement(originalAsset);
                                try {
                                    osid.shared.Type type = originalAsset.getAssetType();
                                    assetType = type.getKeyword();
                                } catch (Throwable t) {
                                    guiServices.log(t.getMessage());
                                }
                                try {
                                    repositoryName = dr.getDisplayName();
                                } catch (Throwable t) {
                                    guiServices.log(t.getMessage());
                                }
                                try {
                                    displayName = originalAsset.getDisplayName();
                                } catch (Throwable t) {
                                    guiServices.log(t.getMessage());
                                }
                                try {
                                    description = originalAsset.getDescription();
                                } catch (Throwable t) {
                                    guiServices.log(t.getMessage());
                                }
                            } catch (Throwable t) {
                                guiServices.log(t.getMessage());
                            }
                        }
                    } catch (Throwable t) {
                        // REMIND -- put up troubleshooting information
                        guiServices.log(t.getMessage());
                    }
                    // When the underlying asset could not be loaded, the result set asset stands in
                    // for it, so assetViewVector keeps one entry per row.
                    if (assetViewVector.size() == tableModel.getRowCount()) {
                        assetViewVector.addElement(asset);
                    }
                    // The icon uses the type stored on the result set asset. Unlike a search row,
                    // the description cell is shown in full rather than cut to 27 characters.
                    rowVector.addElement(settings.getIconForAssetType(asset.getAssetType()));
                    rowVector.addElement(repositoryName);
                    rowVector.addElement(displayName);
                    rowVector.addElement(description);
                    tableModel.addRow(rowVector);
                }
            }
        } catch (Throwable t) {
            // REMIND -- put up troubleshooting information
            guiServices.log(t,
                UtilityServices.localize("ERROR_OPENING_RESULT_SET") + " " +
                raiser.getFilename() + " " +
                t.getMessage());
        }
    }

    /**
     * Plain save under the current name. save returns without writing when nothing changed, and
     * asks for save-as while the set has no name.
     */
    public void HandleSaveResultSetEvent(SaveResultSetEvent e) {
        // event data
        SaveResultSetRaiser raiser;

        raiser = (SaveResultSetRaiser)e.getSource();
        save();
    }

    public void HandleSaveAsResultSetEvent(SaveAsResultSetEvent e) {
        // event data
        SaveAsResultSetRaiser raiser;

        // Saves under the file name chosen in the raiser.
        raiser = (SaveAsResultSetRaiser)e.getSource();
        // The new name is kept even if the save fails, so later plain saves target it. Its file
        // does not hold the rows yet, so they are written even when nothing else changed.
        resultSetName = raiser.getFilename();
        isChanged = true;
        save();
    }

    /**
     * Exports every table row as a node in a new map written to the raiser's file. The nodes are
     * placed diagonally and linked in row order, and SaveAction writes the map. Any failure is
     * only logged.
     */
    public void HandleSaveAsVueMapEvent(SaveAsVueMapEvent e) {
        // event data
        SaveAsVueMapRaiser raiser;
        // misc
        MapResource   mapResource      = null;
        org.osid.repository.Asset
                      repositoryAsset  = null;
        Asset         drAsset          = null;
        LWNode        node             = null;

        raiser = (SaveAsVueMapRaiser)e.getSource();
        try {
            int rows = table.getRowCount();
            // An empty table alerts the user and writes nothing.
            if (rows == 0) {
                guiServices.alert(UtilityServices.localize("RESULT_SET_IS_EMPTY"));
                return;
            }
            String filename = raiser.getFilename();
            LWMap map = new LWMap("foo");
            map.setFile(new File(filename));

            // Node i is placed at (30 + 50i, 30 + 50i), so the third node lands at (130, 130).
            int x             = 30;
            int y             = 30;
            int xOffset       = 50;
            int yOffset       = 50;
            Vector nodeVector = new Vector();
            for (int i = 0; i < rows; i++) {
                mapResource = new MapResource();
                node = null;

                // A 1.0 asset's content becomes the resource spec only when it is a String.
                // Otherwise the node's resource has no spec.
                if (assetViewVector.elementAt(i) instanceof Asset) {
                    drAsset = (Asset)assetViewVector.elementAt(i);
                    node = new LWNode(drAsset.getDisplayName());
                    Serializable content = drAsset.getContent();
                    if (content instanceof String) {
                        mapResource.setSpec((String)content);
                    }
                } else {
                    repositoryAsset = (org.osid.repository.Asset)assetViewVector.elementAt(i);
                    Serializable content = null;
                    // A result-set hit is replaced by its recovered original, so the node carries
                    // the original's name and content.
                    if (assetIdsFromResultSetVector.indexOf(repositoryAsset.getId().getIdString()) != -1) {
                        Serializable recoveredAsset = recoverAssetFromResultSet(repositoryAsset);
                        if (recoveredAsset instanceof Asset) {
                            content = ((Asset)recoveredAsset).getContent();
                            node = new LWNode(((Asset)recoveredAsset).getDisplayName());
                        } else {
                            content = ((org.osid.repository.Asset)recoveredAsset).getContent();
                            node = new LWNode(((org.osid.repository.Asset)recoveredAsset).getDisplayName());
                        }
                    } else {
                        content = repositoryAsset.getContent();
                        node = new LWNode(repositoryAsset.getDisplayName());
                    }
                    if (content instanceof String) {
                        mapResource.setSpec((String)content);
                    }
                }
                node.setResource(mapResource);
                node.setLocation(x, y);
                x += xOffset;
                y += yOffset;
                nodeVector.addElement(node);
            }
            int numNodes = nodeVector.size();
            // A single node is added with no links. With n nodes, n - 1 links labelled "link" join
            // each node to the next: rows 0, 1 and 2 give links from 0 to 1 and from 1 to 2.
            if (numNodes == 1) {
                node = (LWNode)nodeVector.firstElement();
                map.addNode(node);
            } else {
                LWNode        nextNode;
                for (int i = 0; i < numNodes; i++) {
                    nextNode = (LWNode)nodeVector.elementAt(i);
                    map.addNode(nextNode);
                }
                LWNode        head;
                LWNode        tail;
                LWLink        link;
                for (int i = 0; i < numNodes - 1; i++) {
                    head = (LWNode)nodeVector.elementAt(i);
                    tail = (LWNode)nodeVector.elementAt(i + 1);
                    link = new LWLink(head, tail);
                    link.setLabel("link");
                    map.addLink(link);
                }
            }
            new SaveAction();
            SaveAction.saveMap(map, false);
        } catch (Throwable t) {
            // REMIND -- put up troubleshooting information
            guiServices.log(t.getMessage());
        }
    }

    /**
     * Opens a viewer for the selected row's asset. The viewer class is the entry of
     * getAssetViewers() at the same index as the first type in getAssetViewerTypes() that matches,
     * or the default viewer when none matches. It is created through its no-argument constructor.
     */
    public void HandleViewAssetEvent(ViewAssetEvent e) {
        // event data
        ViewAssetRaiser
                             raiser;
        // misc
        AssetViewer          assetViewer    = null;
        Asset                drAsset        = null;
        org.osid.repository.Asset
                             repositoryAsset = null;

        raiser = (ViewAssetRaiser)e.getSource();

        // The selected row indexes assetViewVector directly, which holds because every handler
        // keeps that vector in row order.
        int index = table.getSelectedRow();
        if (index < 0) {
            guiServices.alert(UtilityServices.localize("NO_SELECTION"));
            return;
        }

        if (assetViewVector.elementAt(index) instanceof Asset) {
            try {
                drAsset = (Asset)assetViewVector.elementAt(index);
                Class                viewerClass;
                Type                 assetType;
                String               viewerName = null;
                boolean              found      = false;

                // The 1.0 type is converted first, because the configured viewer types are 2.0
                // Types compared with isEqual.
                assetType = evrenex.util.Type.toType2(drAsset.getAssetType());
                Type[] assetTypes = settings.getAssetViewerTypes();
                for (int i = 0; i < assetTypes.length; i++) {
                    if (assetTypes[i].isEqual(assetType)) {
                        String[] names = settings.getAssetViewers();
                        viewerName = names[i];
                        viewerClass = Class.forName(viewerName);
                        found      = true;
                        break;
                    }
                }
                // With no matching type, the default viewer from settings is used.
                if (!found) {
                    viewerName = settings.getDefaultAssetViewer();
                }
                viewerClass  = Class.forName(viewerName);
                // The class must implement AssetViewer and allow creation without arguments.
                // Otherwise the cast or the creation throws, and the error is logged.
                assetViewer  = (AssetViewer)viewerClass.newInstance();
            } catch (Throwable t) {
                // REMIND -- put up troubleshooting information
                guiServices.log(t,
                    UtilityServices.localize("ERROR_INSTANTIATING_ASSET_VIEWER") + " " +
                    t.getMessage());
            }

            try {
                assetViewer.viewAsset(drAsset);
            } catch (Throwable t) {
                // REMIND -- put up troubleshooting information
                guiServices.log(t,
                    UtilityServices.localize("ERROR_VIEWING_ASSET") + " " +
                    t.getMessage());
                    guiServices.alert(UtilityServices.localize("ERROR_VIEWING_ASSET") + " " +
                        t.getMessage());
            }
        } else {
            try {
                Class                viewerClass;
                String               viewerName = null;
                boolean              found      = false;
                Type assetType = null;

                repositoryAsset =
                    (org.osid.repository.Asset)assetViewVector.elementAt(index);

                assetType = repositoryAsset.getAssetType();
                // An asset recovered from a result set is the one shown, with its own type.
                if (assetIdsFromResultSetVector.indexOf(repositoryAsset.getId().getIdString()) != -1) {
                    Serializable recoveredAsset = recoverAssetFromResultSet(repositoryAsset);
                    if (recoveredAsset instanceof Asset) {
                        drAsset = (Asset)recoveredAsset;
                        assetType = evrenex.util.Type.toType2(drAsset.getAssetType());
                    } else {
                        repositoryAsset = (org.osid.repository.Asset)recoveredAsset;
                        assetType = repositoryAsset.getAssetType();
                    }
                }

                viewerName = null;
                found      = false;
                Type[] assetTypes = settings.getAssetViewerTypes();
                for (int i = 0; i < assetTypes.length; i++) {
                    if (assetTypes[i].isEqual(assetType)) {
                        String[] names = settings.getAssetViewers();
                        viewerName = names[i];
                        viewerClass = Class.forName(viewerName);
                        found      = true;
                        break;
                    }
                }
                if (!found) {
                    viewerName = settings.getDefaultAssetViewer();
                }
                viewerClass  = Class.forName(viewerName);
                assetViewer  = (AssetViewer)viewerClass.newInstance();
            } catch (Throwable t) {
                // REMIND -- put up troubleshooting information
                guiServices.log(t,
                    UtilityServices.localize("ERROR_INSTANTIATING_ASSET_VIEWER") + " " +
                    t.getMessage());
            }

            try {
                // drAsset is set in this branch only when a result-set hit was recovered to a 1.0
                // asset, and it then selects the 1.0 form of viewAsset.
                if (drAsset != null) {
                    assetViewer.viewAsset(drAsset);
                } else {
                    assetViewer.viewAsset(repositoryAsset);
                }
            } catch (Throwable t) {
                // REMIND -- put up troubleshooting information
                guiServices.log(t, UtilityServices.localize("ERROR_VIEWING_ASSET") + " " + t.getMessage());
                guiServices.alert(UtilityServices.localize("ERROR_VIEWING_ASSET") + " " +
                    t.getMessage());
            }
        }
    }

    /**
     * Opens a 700 by 450 window at (100, 100) holding a MetadataViewerPanel for the selected row's
     * asset, or for the recovered original when the row is a result-set hit.
     */
    public void HandleViewAssetMetadataEvent(ViewAssetMetadataEvent e) {
        // event data
        ViewAssetMetadataRaiser
                              raiser;
        // misc
        Asset                 drAsset        = null;
        org.osid.repository.Asset
                              repositoryAsset = null;

        raiser = (ViewAssetMetadataRaiser)e.getSource();

        int index = table.getSelectedRow();
        if (index < 0) {
            guiServices.alert(UtilityServices.localize("NO_SELECTION"));
            return;
        }

        if (assetViewVector.elementAt(index) instanceof Asset) {
            try {
                drAsset = (Asset)assetViewVector.elementAt(index);
                JFrame f = new JFrame();
                f.setTitle(UtilityServices.localize("METADATA_VIEWER"));
                f.getContentPane().add(new MetadataViewerPanel(drAsset));
                f.setLocation(100, 100);
                f.setSize(new Dimension(700, 450));
                f.setVisible(true);
            } catch (Throwable t) {
                guiServices.log(t.getMessage());
            }
        } else {
            try {
                repositoryAsset =
                    (org.osid.repository.Asset)assetViewVector.elementAt(index);
                JFrame f = new JFrame();
                f.setTitle(UtilityServices.localize("METADATA_VIEWER"));
                // The panel for the row's own asset is built first and replaced when the asset id
                // is listed as a result-set hit.
                MetadataViewerPanel mvp =
                    new MetadataViewerPanel(repositoryAsset);
                if (assetIdsFromResultSetVector.indexOf(repositoryAsset.getId().getIdString()) != -1) {
                    Serializable recoveredAsset = recoverAssetFromResultSet(repositoryAsset);
                    if (recoveredAsset instanceof Asset) {
                        mvp = new MetadataViewerPanel((Asset)recoveredAsset);
                    } else {
                        mvp = new MetadataViewerPanel((org.osid.repository.Asset)recoveredAsset);
                    }
                }
                f.getContentPane().add(mvp);
                f.setLocation(100, 100);
                f.setSize(new Dimension(700, 450));
                f.setVisible(true);
            } catch (Throwable t) {
                guiServices.log(t.getMessage());
            }
        }
    }

    /**
     * Both sort events reorder the rows by display name; only the direction passed to sort
     * differs.
     */
    public void HandleSortAscendingEvent(SortAscendingEvent e) {
        // event data
        SortAscendingRaiser   raiser;

        raiser = (SortAscendingRaiser)e.getSource();
        sort(ASCENDING);
    }

    public void HandleSortDescendingEvent(SortDescendingEvent e) {
        // event data
        SortDescendingRaiser
                              raiser;

        raiser = (SortDescendingRaiser)e.getSource();
        sort(DESCENDING);
    }

    /**
     * Clears the rows and the caches but keeps the name, so a later save writes an empty set to
     * the same file.
     */
    public void HandleClearResultsEvent(ClearResultsEvent e) {
        // event data
        ClearResultsRaiser
                              raiser;

        raiser = (ClearResultsRaiser)e.getSource();
        clear();
    }

    /**
     * Only prints the chosen part structure id; the rows are not reordered.
     */
    public void HandleSortByActionEvent(SortByActionEvent e) {
        // event data
        SortByActionRaiser    raiser;

        raiser = (SortByActionRaiser)e.getSource();
        System.out.println("Sort by " + raiser.getPartStructureIdString());
    }

    /**
     * Sets the headers and the default border title, takes the id managers from settings, and
     * tries to get the four part structure ids early. If that fails, they stay null until open or
     * save fetches them.
     */
    public ResultSetPanel() {
        columnHeads[0] = UtilityServices.localize("ASSET_TYPE_COLUMN_HEAD");
        columnHeads[1] = UtilityServices.localize("REPOISITORY_COLUMN_HEAD");
        columnHeads[2] = UtilityServices.localize("ASSET_NAME_COLUMN_HEAD");
        columnHeads[3] = UtilityServices.localize("ASSET_DESCRIPTION_COLUMN_HEAD");
        borderTitle = UtilityServices.localize("RESULT_SET_TABLE_BORDER_TITLE");
        sharedManager = settings.getSharedManager();
        idManager     = settings.getIdManager();

        // try to create our internal Ids
        try {
            managerPartStructureId  =
                idManager.getId("Evrenex.ResultSet.ManagerPartStructureId");
            repositoryIdPartStructureId =
                idManager.getId("Evrenex.ResultSet.RepositoryIdPartStructureId");
            assetIdPartStructureId =
                idManager.getId("Evrenex.ResultSet.AssetIdPartStructureId");
            timestampPartStructureId =
                idManager.getId("Evrenex.ResultSet.SearchTimestampPartStructureId");
        } catch (Throwable t) {
            // ok, will create at open or save time
        }
    }

    /**
     * Pins the first three columns to 50, 150 and 250 pixels by giving the width, minimum and
     * maximum the same value. The description column is not pinned and takes the rest. sort calls
     * this again after setDataVector replaces the columns.
     */
    private void adjustColumnWidths() {
        try {
            int col0Width = 50;
            int col1Width = 150;
            int col2Width = 250;
            TableColumnModel tableColumnModel
                = table.getColumnModel();
            TableColumn tableColumn = tableColumnModel.getColumn(0);

            tableColumn.setWidth(col0Width);
            tableColumn.setMaxWidth(col0Width);
            tableColumn.setMinWidth(col0Width);
            tableColumn = tableColumnModel.getColumn(1);
            tableColumn.setWidth(col1Width);
            tableColumn.setMaxWidth(col1Width);
            tableColumn.setMinWidth(col1Width);
            tableColumn = tableColumnModel.getColumn(2);
            tableColumn.setWidth(col2Width);
            tableColumn.setMaxWidth(col2Width);
            tableColumn.setMinWidth(col2Width);
        } catch (Throwable t) {
            guiServices.log(t, UtilityServices.localize("ERROR_WHILE_SEARCHING") + t.getMessage());
        }
    }

    /**
     * Removes the rows from the last index down to 0, so each index still exists when it is
     * removed. It then empties both row vectors and every recovery cache.
     */
    private void clear() {
        int lastRow = tableModel.getRowCount() - 1;
        for (int i = lastRow; i >= 0; i--) {
            tableModel.removeRow(i);
        }
        assetViewVector.removeAllElements();
        resultVector.removeAllElements();
        viewAssetManagerNameVector.removeAllElements();
        viewAssetManagerVector.removeAllElements();
        viewAssetRepositoryIdVector.removeAllElements();
        viewAssetRepositoryVector.removeAllElements();
        viewAssetAssetIdVector.removeAllElements();
        viewAssetAssetVector.removeAllElements();
        assetIdsFromResultSetVector.removeAllElements();
        // The named file still holds the old rows, so a panel with a name is marked changed. An
        // unnamed panel is not.
        if (resultSetName != null) {
            isChanged = true;
        }
    }

    /**
     * Writes resultVector into a new repository in the result set manager: one asset per row with
     * its display name, description and type, and one record holding the four parts. The file name
     * and the repository are put in the context before assignOsidContext and removed after it, and
     * only then is the panel marked saved with an unstarred title.
     */
    private void save() {
        org.osid.repository.Repository
                      repository;

        Record        record;
        org.osid.repository.Asset
                      asset;

        Part          part;

        if (settings.isDebugMode()) {
            System.out.println("save starts");
        }
        try {
            // This is checked before the changed flag, so an unnamed panel always gets the save-as
            // alert.
            if (resultSetName == null) {
                // a plain save needs a filename, so ask for save-as first
                guiServices.alert(UtilityServices.localize("USE_SAVE_AS"));
                return;
            }
            if (!isChanged) {
                // nothing has changed since the last save
                if (settings.isDebugMode()) {
                    System.out.println("save ends -- nothing changed so nothing to do");
                }
                return;
            }
            // An empty field is filled from the context first, so a manager already stored there
            // is reused before a new one is loaded and published.
            if (resultSetManager == null) {
                // reuse a manager kept in the context if there is one
                Serializable rmInContext =
                    settings.getContext().getContext("ResultSetRepositoryManagerInstance");
                if (rmInContext != null) {
                    resultSetManager = (RepositoryManager)rmInContext;
                } else {
                    resultSetManager
                         = (RepositoryManager)OsidLoader.
                                                getManager("org.osid.repository.RepositoryManager",
                                                           settings.getResultSetImplementation(),
                                                           settings.getContext(),
                                                           new Properties());
                    settings.getContext().assignContext("ResultSetRepositoryManagerInstance", resultSetManager);
                }
            }

            // For a name such as dir/results.xml, getName gives results.xml and the cut gives
            // results. A name without .xml makes substring throw; the catch logs it and nothing is
            // saved.
            File file = new File(resultSetName);
            // the display name is the file name without its .xml extension
            String displayName = file.getName();
            displayName = displayName.substring(0, displayName.indexOf(".xml"));

            if (managerPartStructureId == null) {
                managerPartStructureId  =
                    idManager.getId("Evrenex.ResultSet.ManagerPartStructureId");
                repositoryIdPartStructureId =
                    idManager.getId("Evrenex.ResultSet.RepositoryIdPartStructureId");
                assetIdPartStructureId =
                    idManager.getId("Evrenex.ResultSet.AssetIdPartStructureId");
                timestampPartStructureId =
                    idManager.getId("Evrenex.ResultSet.SearchTimestampPartStructureId");
            }

            // A new repository is created on every save, named as above, with an empty
            // description.
            repository = resultSetManager.
                     createRepository(displayName,
                                      "",
                                      new EvrenexResultSetRepositoryType());

            // Every asset gets one record of the structure with this id.
            Id defaultId = idManager.getId("Evrenex.ResultSetRecordStructureId");
            int size = resultVector.size();
            for (int i = 0; i < size; i++) {
                Vector resultRow = (Vector)resultVector.elementAt(i);
                // The display name, description and type are stored on the asset itself, not as
                // parts, which is why open reads them back from the asset.
                asset   =
                    repository.createAsset((String)resultRow.elementAt(ASSET_DISPLAY_NAME),
                                           (String)resultRow.elementAt(ASSET_DESCRIPTION),
                                           evrenex.util.UtilityServices.stringToType2((String)resultRow.elementAt(ASSET_TYPE)));

                record  =
                    asset.
                      createRecord(defaultId);

                // Four parts follow, one for each part structure id; open and
                // recoverAssetFromResultSet match them back by the same ids.
                part    =
                    record.
                      createPart(managerPartStructureId,
                                 (String)resultRow.elementAt(MANAGER_PACKAGE));
                String assetIdString = (String)resultRow.elementAt(ASSET_ID);
                part    =
                    record.
                      createPart(repositoryIdPartStructureId,
                                 (String)resultRow.elementAt(REPOSITORY_ID));
                part    =
                    record.
                      createPart(assetIdPartStructureId,
                                 assetIdString);
                part    =
                    record.
                      createPart(timestampPartStructureId,
                                 (String)resultRow.elementAt(SEARCH_TIMESTAMP));
            }
            // The writes are committed via the result set manager's
            // assignOsidContext(), so this has to come last.
            settings.getContext().assignContext("Evrenex.ResultSetSaveFilename", resultSetName);
            settings.getContext().assignContext("Evrenex.ResultSetSaveRepository", repository);
            resultSetManager.assignOsidContext(settings.getContext());
            settings.getContext().assignContext("Evrenex.ResultSetSaveFilename", null);
            settings.getContext().assignContext("Evrenex.ResultSetSaveRepository", null);
            // Reached only when every write succeeded. After an exception, the flag and the
            // starred title stay as they were, so a later save tries again.
            isChanged = false;
            borderTitle = resultSetName;
            setBorder(new TitledBorder(borderTitle));
        } catch (Throwable t) {
            guiServices.log(t,
                UtilityServices.localize("ERROR_SAVING_ASSET") + " " +
                t.getMessage());
        }
        if (settings.isDebugMode()) {
            System.out.println("save ends");
        }
    }

    /**
     * Resolves a result set asset to the original it points to, using the manager, repository id
     * and asset id stored in its first record. Lookups try three caches in turn: asset id first,
     * then repository id, then manager name. A miss loads what is needed and stores it. Returns
     * the 1.0 asset if one was found, else the 2.0 asset, or null when a field is missing or a
     * lookup throws.
     */
    private Serializable recoverAssetFromResultSet(org.osid.repository.Asset rsAsset) {
        // recovered asset
        Asset                 drAsset        = null;
        org.osid.repository.Asset
                              repositoryAsset = null;

        try {
            String manager           = null;
            String repositoryIdString = null;
            String assetIdString     = null;
            RecordIterator   ri = rsAsset.getRecords();
            // we just get the first associated record
            // REMIND: we could try for all of them, just in case
            // that the first is not useful
            if (ri.hasNextRecord()) {
                Record r = ri.nextRecord();
                PartIterator pi = r.getParts();
                while (pi.hasNextPart()) {
                    Part p = pi.nextPart();
                    Id id = p.getPartStructure().getId();
                    if (id.isEqual(managerPartStructureId)) {
                        manager = (String)p.getValue();
                    } else if (id.isEqual(repositoryIdPartStructureId)) {
                        repositoryIdString = (String)p.getValue();
                    } else if (id.isEqual(assetIdPartStructureId)) {
                        assetIdString = (String)p.getValue();
                    }
                }
            }
            // All three fields are required; a missing one alerts the user and returns null. The
            // timestamp part is not read here.
            if ((manager == null) ||
                (repositoryIdString == null) ||
                (assetIdString == null)) {
                guiServices.alert(UtilityServices.localize("CANNOT_RECOVER_UNDERLYING_ASSET"));
                return null;
            }

            DigitalRepositoryManager
                          drm = null;
            DigitalRepository
                          dr  = null;
            RepositoryManager
                          rm  = null;
            org.osid.repository.Repository
                          repository = null;

            // try the cache
            int           index;

            // A cached asset id returns the stored asset without any repository or manager call.
            index = viewAssetAssetIdVector.indexOf(assetIdString);
            if (index != -1) {
                if (viewAssetAssetVector.elementAt(index) instanceof Asset) {
                    drAsset = (Asset)viewAssetAssetVector.elementAt(index);
                } else {
                    repositoryAsset = (org.osid.repository.Asset)viewAssetAssetVector.elementAt(index);
                }
            } else {
                // A cached repository only needs the asset fetched and cached, using 1.0 or 2.0
                // ids according to the repository's class.
                index = viewAssetRepositoryIdVector.indexOf(repositoryIdString);
                if (index != -1) {
                    if (viewAssetRepositoryVector.elementAt(index) instanceof DigitalRepository) {
                        dr = (DigitalRepository)viewAssetRepositoryVector.elementAt(index);
                        drAsset = dr.getAsset(sharedManager.getId(assetIdString));
                        viewAssetAssetIdVector.addElement(assetIdString);
                        viewAssetAssetVector.addElement(drAsset);
                    } else {
                        repository = (org.osid.repository.Repository)viewAssetRepositoryVector.elementAt(index);
                        repositoryAsset = repository.getAsset(idManager.getId(assetIdString));
                        viewAssetAssetIdVector.addElement(assetIdString);
                        viewAssetAssetVector.addElement(repositoryAsset);
                    }
                } else {
                    // With a cached manager, the repository and the asset are fetched and both are
                    // cached. Here the asset is asked of the manager rather than of the
                    // repository.
                    index = viewAssetManagerNameVector.indexOf(manager);
                    if (index != -1) {
                        if (viewAssetManagerVector.elementAt(index) instanceof DigitalRepositoryManager) {
                            drm = (DigitalRepositoryManager)viewAssetManagerVector.elementAt(index);
                            dr = drm.getDigitalRepository(sharedManager.getId(repositoryIdString));
                            viewAssetRepositoryIdVector.addElement(repositoryIdString);
                            viewAssetRepositoryVector.addElement(dr);
                            drAsset = drm.getAsset(sharedManager.getId(assetIdString));
                            viewAssetAssetIdVector.addElement(assetIdString);
                            viewAssetAssetVector.addElement(drAsset);
                        } else {
                            rm = (RepositoryManager)viewAssetManagerVector.elementAt(index);
                            repository = rm.getRepository(idManager.getId(repositoryIdString));
                            viewAssetRepositoryIdVector.addElement(repositoryIdString);
                            viewAssetRepositoryVector.addElement(repository);
                            repositoryAsset = rm.getAsset(idManager.getId(assetIdString));
                            viewAssetAssetIdVector.addElement(assetIdString);
                            viewAssetAssetVector.addElement(repositoryAsset);
                        }
                    } else {
                        // An unknown manager is tried as 1.0 first. If any step there throws, it
                        // is loaded as 2.0, and the manager, repository and asset are cached with
                        // 2.0 ids.
                        try {
                            // first try for 1.0 repository
                            drm = (DigitalRepositoryManager) osid.OsidLoader.getManager("osid.dr.DigitalRepositoryManager", 
                                                                                        manager, 
                                                                                        settings.getOwner() );
                            viewAssetManagerNameVector.addElement(manager);
                            viewAssetManagerVector.addElement(drm);

                            dr = drm.getDigitalRepository(sharedManager.getId(repositoryIdString));
                            viewAssetRepositoryIdVector.addElement(repositoryIdString);
                            viewAssetRepositoryVector.addElement(dr);

                            drAsset = dr.getAsset(sharedManager.getId(assetIdString));
                            viewAssetAssetIdVector.addElement(assetIdString);
                            viewAssetAssetVector.addElement(drAsset);
                        } catch (Throwable t) {
                            // try for 2.0 repository
                            rm = (RepositoryManager) OsidLoader.getManager("org.osid.repository.RepositoryManager",
                                                                           manager,
                                                                           settings.getContext(),
                                                                           new Properties());
                            viewAssetManagerNameVector.addElement(manager);
                            viewAssetManagerVector.addElement(rm);

                            repository = rm.getRepository(idManager.getId(repositoryIdString));
                            viewAssetRepositoryIdVector.addElement(repositoryIdString);
                            viewAssetRepositoryVector.addElement(repository);

                            repositoryAsset = repository.getAsset(idManager.getId(assetIdString));
                            viewAssetAssetIdVector.addElement(assetIdString);
                            viewAssetAssetVector.addElement(repositoryAsset);
                        }
                    }
                }
            }
        } catch (Throwable t) {
            guiServices.log(t,
                UtilityServices.localize("CANNOT_RECOVER_UNDERLYING_ASSET") + " " +
                resultSetName + " " +
                t.getMessage());
        }
        // The 1.0 result takes precedence, and both stay null after a failure.
        return (drAsset != null ? drAsset : repositoryAsset);
    }

    /**
     * Reorders every row by display name, then writes the new order into the table model,
     * resultVector and assetViewVector together and marks the panel changed. Each sort key joins
     * the name, a separator and the old row index, so after the string sort the text after the
     * separator tells which old row comes next.
     */
    private void sort(int direction) {
        try {
            // prepare vector we are going to sort
            String separator      = ":=:";
            int    separatorLength = separator.length();
            Vector sortKeys = new Vector();

            int    numRows = tableModel.getRowCount();
            for (int i = 0; i < numRows; i++) {
                String displayName = (String)tableModel.getValueAt(i, 2);
                // Rows named Beta (row 0) and Alpha (row 1) give the keys Beta:=:0 and Alpha:=:1.
                // Sorted, Alpha:=:1 comes first, so ascending takes old row 1 and then old row 0.
                sortKeys.addElement(displayName + separator + i);
            }

            // This is plain String order: it is case-sensitive, and Item10 sorts before Item2.
            // Equal names fall back to the index text, so row 10 comes before row 2.
            Collections.sort(sortKeys);

            // prepare vectors to be replaced
            Vector sortedData = new Vector();
            Vector tableData = tableModel.getDataVector();

            // Snapshots of the old order are taken before the vectors are replaced, because rows
            // are picked from them by old index.
            Object [] unsortedResults = resultVector.toArray();
            Vector    sortedResults   = new Vector();

            Object [] unsortedAssets = assetViewVector.toArray();
            Vector    sortedAssets   = new Vector();

            String    nextSortKey;
            String    nextIndex;
            int       index;

            // reload the data
            if (direction == ASCENDING) {
                for (int i = 0; i < numRows; i++) {
                    nextSortKey = (String)sortKeys.elementAt(i);
                    nextIndex = nextSortKey.substring(nextSortKey.indexOf(separator) +
                                                          separatorLength);
                    index = (new Integer(nextIndex)).intValue();
                    sortedData.addElement(tableData.elementAt(index));
                    sortedResults.addElement(unsortedResults[index]);
                    sortedAssets.addElement(unsortedAssets[index]);
                }
            } else {
                // Descending walks the same ascending keys from the end, so Beta's old row 0 comes
                // first.
                for (int i = numRows - 1; i >= 0; i--) {
                    nextSortKey = (String)sortKeys.elementAt(i);
                    nextIndex = nextSortKey.substring(nextSortKey.indexOf(separator) +
                                                          separatorLength);
                    index = (new Integer(nextIndex)).intValue();
                    sortedData.addElement(tableData.elementAt(index));
                    sortedResults.addElement(unsortedResults[index]);
                    sortedAssets.addElement(unsortedAssets[index]);
                }
            }

            // replace the data in the table model
            tableModel.setDataVector(sortedData, columnIdVector);
            adjustColumnWidths();
            resultVector = new Vector(sortedResults);
            assetViewVector = new Vector(sortedAssets);
            isChanged = true;
            // The star is added to the border only; borderTitle keeps its old text.
            setBorder(new TitledBorder("*" + borderTitle));
        } catch (Throwable t) {
            guiServices.log(t,
                UtilityServices.localize("CANNOT_RECOVER_UNDERLYING_ASSET") + " " +
                resultSetName + " " +
                t.getMessage());
        }
    }

    /**
     * Wraps the table in a scroll pane sized from settings and records the model's column names
     * for sort.
     */
    private void init() {
        // The scroll pane is created only while jsp is still null, with its size, maximum and
        // preferred size all taken from settings.
        if (jsp == null) {
            jsp = new JScrollPane(table);
            jsp.setSize(settings.getResultSetTableDimensions());
            jsp.setMaximumSize(settings.getResultSetTableDimensions());
            jsp.setPreferredSize(settings.getResultSetTableDimensions());
            // On Mac both scroll bars are always shown; elsewhere the default policy applies.
            if (settings.isMac()) {
                jsp.setVerticalScrollBarPolicy(ScrollPaneConstants.
                                                   VERTICAL_SCROLLBAR_ALWAYS);
                jsp.setHorizontalScrollBarPolicy(ScrollPaneConstants.
                                                     HORIZONTAL_SCROLLBAR_ALWAYS);
            }
        }
        // Each column name is appended in column order, which is the order setDataVector receives
        // them in.
        int numColumns = tableModel.getColumnCount();
        for (int i = 0; i < numColumns; i++) {
            columnIdVector.addElement(tableModel.getColumnName(i));
        }
    }
}
