package evrenex;

import evrenex.event.EventMonitorTextArea;
import evrenex.ui.AddSourceChooser;
import evrenex.ui.OpenPoolChooser;
import evrenex.ui.OpenResultSetChooser;
import evrenex.ui.RemoveSourceChooser;
import evrenex.ui.SaveAsPoolChooser;
import evrenex.ui.SaveAsResultSetChooser;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import mit.swing.xJTabbedPane;

/**
 * FedSearchTabbedPane sets up the pool panel and the tabbed editor.
 */
public class FedSearchTabbedPane extends xJTabbedPane implements ChangeListener {
  private Configuration configuration = Configuration.getInstance();
  private Pool pool = null;
  private PoolPanel poolPanel = null;
  private CriteriaManager criteriaManager = null;
  private SearchManager searchManager = null;
  private int firedEventCount = 0;

  /**
   * Called when the container is notified of the add.
   */
  public void addNotify() {
    super.addNotify();

    try {
      // Tabs are added when the pane joins a container rather than in the constructor, in the
      // order repositories, criteria, search, results.
      addTab(configuration.localize("REPOSITORIES_TAB"), poolPanel);
      addTab(configuration.localize("CRITERIA_TAB"), criteriaManager);
      addTab(configuration.localize("SEARCH_TAB"), searchManager);
      addTab(configuration.localize("RESULTS_TAB"), new ResultSetPanel());

      /** 
       * Add a developer tab that dumps events for debugging.
       */
      if (configuration.isDebugMode()) {
        addTab(configuration.localize("DEBUG_TAB"), new EventMonitorTextArea());
      }
    } catch (Exception ex) {
      ex.printStackTrace();
    }
  }

  /**
   * Set up FedSearchTabbedPane panels.
   * 
   * @param pool the central Pool of RepositoryManagers.
   * @param poolPanel the PoolPanel.
   */
  public FedSearchTabbedPane(Pool pool, PoolPanel poolPanel) {
    this.pool = pool;
    this.poolPanel = poolPanel;

    // Add menu choosers first.
    poolPanel.add(new OpenPoolChooser());
    poolPanel.add(new SaveAsPoolChooser());
    poolPanel.add(new AddSourceChooser(this.pool));
    poolPanel.add(new RemoveSourceChooser(this.pool));
    poolPanel.add(new OpenResultSetChooser(this.pool));
    poolPanel.add(new SaveAsResultSetChooser(this.pool));

    searchManager = new SearchManager(this.pool);
    criteriaManager = new CriteriaManager(this.pool, searchManager);

    // Registered in the constructor, before addNotify adds tabs, so the selection event from the
    // first tab is counted.
    addChangeListener(this);
  }

  /**
   * Raise a pool change on the second ChangeEvent.
   * 
   * @param ChangeEvent the ChangeEvent.
   */
  public void stateChanged(ChangeEvent ce) {
    firedEventCount++;

    // Adding the first tab selects it and fires one ChangeEvent, so the second event is the first
    // later tab change. raisePoolChanged runs once, and the counter keeps growing after that with
    // no further effect.
    if (firedEventCount == 2) {
      configuration.raisePoolChanged();
    }
  }
}
