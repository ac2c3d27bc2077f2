package evrenex;

import evrenex.ui.AddSourceChooser;
import evrenex.ui.OpenPoolChooser;
import evrenex.ui.OpenResultSetChooser;
import evrenex.ui.RemoveSourceChooser;
import evrenex.ui.SaveAsPoolChooser;
import evrenex.ui.SaveAsResultSetChooser;
import evrenex.ui.SaveAsVueMapChooser;

import java.awt.BorderLayout;

import mit.swing.xJPanel;

/**
 * FedSearchSinglePanel sets up the pool panel and the criteria manager in the
 * top panel and the result set in the bottom panel.
 */
public class FedSearchSinglePanel extends xJPanel {
  private Configuration configuration = Configuration.getInstance();
  private Pool pool = null;
  private PoolPanel poolPanel = null;
  private CriteriaManager criteriaManager = null;
  private SearchManager searchManager = null;

  /**
   * Set up FedSearchSinglePanel panels.
   * 
   * @param pool the central Pool of RepositoryManagers.
   * @param poolPanel the PoolPanel.
   */
  public FedSearchSinglePanel(Pool pool, PoolPanel poolPanel) {
    this.pool = pool;
    this.poolPanel = poolPanel;

    // Add menu choosers first.
    poolPanel.add(new OpenPoolChooser());
    poolPanel.add(new SaveAsPoolChooser());
    poolPanel.add(new AddSourceChooser(this.pool));
    poolPanel.add(new RemoveSourceChooser(this.pool));
    poolPanel.add(new OpenResultSetChooser(this.pool));
    poolPanel.add(new SaveAsResultSetChooser(this.pool));
    poolPanel.add(new SaveAsVueMapChooser(this.pool));

    // SearchManager is created first because CriteriaManager takes it to start searches.
    searchManager = new SearchManager(this.pool);
    criteriaManager = new CriteriaManager(this.pool, searchManager);

    this.setLayout(new BorderLayout());

    xJPanel topPanel = new xJPanel();

    // The top panel holds the pool panel and the criteria manager; the result set fills the center
    // below.
    topPanel.add(this.poolPanel);
    topPanel.add(criteriaManager);
    searchManager.setVisible(false);
    // The search manager joins the panel hierarchy even though it stays hidden.
    topPanel.add(searchManager);  
    this.add(topPanel, BorderLayout.NORTH);
 
    this.add(new ResultSetPanel(), BorderLayout.CENTER);
  }
}
