/*
 * Builds a panel that stacks a search type combo box, a criteria editor and a search button, and
 * swaps the editor to match the chosen search type. The editor is loaded by class name from
 * Settings: the constructor loads the default one, and later a SearchTypeSelectionEvent loads the
 * one mapped to the selected type. Once addNotify has registered both event classes with the
 * adapter, eventRaised routes each event to its handler. A SearchEvent pulls the criteria from the
 * current editor and has the shared SearchManager run one search per criterion with the combo
 * box's type.
 */
package evrenex;

import evrenex.event.SearchEvent;
import evrenex.event.SearchRaiser;
import evrenex.event.SearchTypeSelectionEvent;
import evrenex.event.SearchTypeSelectionRaiser;
import evrenex.searcheditor.CriteriaEditor;
import evrenex.searcheditor.SearchTypeComboBox;
import evrenex.ui.GUIServices;
import evrenex.ui.SearchButton;
import evrenex.util.UtilityServices;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.io.Serializable;

import mit.event.Event;
import mit.event.Listener;
import mit.swing.xJPanel;

import org.osid.shared.Type;

/**
 * This class is responsible for constructing the panel that holds
 * the SearchTypeComboBox and the appropriate CriteriaEditor.
 */
public class CriteriaManager extends xJPanel implements Listener {
  private Settings settings = Settings.getInstance();
  private GUIServices guiServices = GUIServices.getInstance();
  private Pool pool = null;
  private SearchTypeComboBox comboBox = null;
  /**
   * The editor shown in grid row 1; it is replaced in place when the search type changes and must
   * implement CriteriaEditor for searches to run.
   */
  private xJPanel editorComponent = null;
  /**
   * Set only by HandleSearchEvent, since HandleSearchTypeSelectionEvent uses a local of the same
   * name; it keeps the type of the last search and feeds that handler's error message.
   */
  private Type searchType = null;
  private Serializable searchCriteria = null;
  private SearchManager searchManager = null;
  /**
   * Class name of the editor now shown, compared with the newly chosen name so that reselecting a
   * type that maps to the same editor keeps the existing instance.
   */
  private String currentName = "";
  private SearchButton searchButton = new SearchButton();
  /**
   * Shared by the constructor and the editor swaps, so the anchor and insets set once in the
   * constructor also apply to every replacement editor.
   */
  private GridBagConstraints gbConstraints = new GridBagConstraints();

  /**
   * Called when the container is notified of the add.
   */
  public void addNotify()
  {
    super.addNotify();

    try {
      // Without these registrations eventRaised is not called for either event class; a failure
      // here is only printed.
      getAdapter().addHandled(SearchTypeSelectionEvent.class);
      getAdapter().addHandled(SearchEvent.class);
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
    if (event instanceof SearchTypeSelectionEvent) {
      HandleSearchTypeSelectionEvent((SearchTypeSelectionEvent) event);
    } else if (event instanceof SearchEvent) {
      HandleSearchEvent((SearchEvent) event);
    }
  }

  /**
   * Change the criteria editor when a search type is selected.
   * 
   * @param SearchTypeSelectionEvent the handled SearchTypeSelectionEvent.
   */
  public void HandleSearchTypeSelectionEvent(SearchTypeSelectionEvent event) {
    SearchTypeSelectionRaiser raiser = (SearchTypeSelectionRaiser)event.getSource();
    String editorName = null;

    try {
      Type searchType = raiser.getType();
      Type[] types = settings.getCriteriaEditorTypes();

      // Editor types and editor class names are parallel arrays: if the selected type equals
      // types[2], names[2] is the class to load.
      for (int i=0; i<types.length; i++) {
        if (types[i].isEqual(searchType)) {
          String[] names = settings.getCriteriaEditors();
          editorName = names[i];
          // The class is loaded before the name check, so an unknown class name reaches the alert
          // even when it equals the current one.
          Class editorClass = Class.forName(editorName);

          if (!editorName.equals(currentName)) {
            currentName = editorName;

            editorComponent.setVisible(false);
            this.remove(editorComponent);
            editorComponent = (xJPanel)editorClass.newInstance();

            // Row 1 sits between combo box and button; the constructor left gridy at 2, so both
            // fields are reset before adding.
            gbConstraints.gridx = 0;
            gbConstraints.gridy = 1;
            this.add(editorComponent, gbConstraints);
            this.validate();
          }

          // Stopping at the first matching type means the default editor below is used only when
          // no configured type matches.
          return;
        }
      }

      editorName = settings.getDefaultCriteriaEditor();
      Class editorClass = Class.forName(editorName);

      if (!editorName.equals(currentName)) {
        currentName = editorName;

        this.remove(editorComponent);
        editorComponent = (xJPanel)editorClass.newInstance();

        gbConstraints.gridx = 0;
        gbConstraints.gridy = 1;
        this.add(editorComponent, gbConstraints);
        this.validate();
      }
    } catch (Throwable t) {
      // editorName is still null here if the failure came before a name was read, and the message
      // then shows null.
      String message = UtilityServices.localize("ERROR_LOADING_SEARCH_CRITERIA_EDITOR") + " " + editorName + " " + t.getMessage();
      guiServices.alert(message);
      guiServices.log(t, message);
    }
  }

  /**
   * Begin searches for each criterion in the selected editor.
   * 
   * @param SearchEvent the handled SearchEvent.
   */
  public void HandleSearchEvent(SearchEvent event) {
    SearchRaiser raiser = (SearchRaiser)event.getSource();

    try {
      searchType = comboBox.getSearchType();

      // The cast throws if the editor does not implement CriteriaEditor; that is caught below and
      // only logged, with no alert.
      Serializable[] criteria = ((CriteriaEditor)editorComponent).getCriteria();

      // A null or empty array starts no search.
      if (criteria != null) {
        for (int i=0; i<criteria.length; i++) {
          // Criteria and type are set again on each pass so every beginSearches call uses the
          // criterion of that iteration; three criteria give three calls.
          searchManager.setSearchCriteria(criteria[i]);
          searchManager.setSearchType(searchType);

          searchManager.beginSearches();
        }
      }
    } catch (Throwable t) {
      t.printStackTrace();

      String message = UtilityServices.localize("ERROR_SEARCHING") + " " + editorComponent + " " + UtilityServices.type2ToString(searchType) + " " + t.getMessage();
      guiServices.log(t, message);
    }
  }

  /**
   * Construct a new CriteriaManager.
   * 
   * @param pool the central Pool of RepositoryManagers.
   * @param searchManager the SearchManager.
   */
  public CriteriaManager(Pool pool, SearchManager searchManager) {
    this.pool = pool;
    this.searchManager = searchManager;

    // move this after the critera editor
    comboBox = new SearchTypeComboBox(this.pool);

    // Declared outside the try so the error message can name the class that failed to load.
    String editorName = null;

    try {
      editorName = settings.getDefaultCriteriaEditor();
      currentName = editorName;

      // If loading fails, the catch runs before the layout is set or any component is added, so
      // the panel stays empty even though comboBox was already built.
      Class editorClass = Class.forName(editorName);
      editorComponent = (xJPanel)editorClass.newInstance();

      GridBagLayout gbLayout = new GridBagLayout();

      gbConstraints.anchor = GridBagConstraints.WEST;
      gbConstraints.insets = new Insets(2, 2, 2, 2);

      this.setLayout(gbLayout);

      gbConstraints.gridx = 0;
      gbConstraints.gridy = 0;
      // Rows 0, 1 and 2 hold combo box, editor and button, all anchored west with a 2-pixel
      // margin.
      this.add(comboBox, gbConstraints);
      gbConstraints.gridy = 1;
      this.add(editorComponent, gbConstraints);
      gbConstraints.gridy = 2;
      this.add(searchButton, gbConstraints);
    } catch (Throwable t) {
      String message = UtilityServices.localize("ERROR_LOADING_SEARCH_CRITERIA_EDITOR") + " " + editorName + " " + t.getMessage();
      guiServices.alert(message);
      guiServices.log(t, message);
    }
  }

  /**
   * Return all Type objects.
   * 
   * @return the array of Types.
   */
  public Type[] getSearchTypes() {
    // Both getters defer to the combo box, so they reflect its current contents and selection.
    return comboBox.getSearchTypes();
  }

  /**
   * Return the selected Type.
   * 
   * @return the selected Type.
   */
  public Type getSearchType() {
    return comboBox.getSearchType();
  }
}
