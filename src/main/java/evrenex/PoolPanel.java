/*
 * Shows one check box row per repository of each source in a pool, stacked in a scrolling vertical
 * box, and ties each box to its repository's inclusion flag. The constructor builds the rows
 * through populate, and addNotify sizes the scroll pane and registers the handled events. Pool and
 * repository-state events rebuild all rows, select-all and select-none change the pool only, and a
 * click writes its box's state back and rebuilds.
 */
package evrenex;

import evrenex.event.PoolChangedEvent;
import evrenex.event.PoolChangedRaiser;
import evrenex.event.RepositoryStateChangedEvent;
import evrenex.event.RepositoryStateChangedRaiser;
import evrenex.event.SelectAllActionEvent;
import evrenex.event.SelectAllActionRaiser;
import evrenex.event.SelectNoneActionEvent;
import evrenex.event.SelectNoneActionRaiser;
import evrenex.ui.GUIServices;
import evrenex.util.UtilityServices;

import java.awt.BorderLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.Box;
import javax.swing.ImageIcon;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.border.BevelBorder;
import javax.swing.border.TitledBorder;

import mit.event.Event;
import mit.event.Listener;
import mit.swing.xJPanel;

public class PoolPanel extends xJPanel implements Listener,ActionListener
{
  private Settings settings = Settings.getInstance();
  private GUIServices guiServices = GUIServices.getInstance();

  private Pool pool = null;
  
  /**
   * Holds one bevelled row per repository, or the no-repositories message, and is emptied at the
   * start of every populate.
   */
  private Box panel = Box.createVerticalBox();
  private JScrollPane jsp = new JScrollPane(panel);
  
  private Vector textVector = new Vector();
  /**
   * Repository of each row; position i belongs to the check box whose action command is "i".
   */
  private Vector repositoryVector = new Vector();

  private TitledBorder border = null;

  /**
   * Runs when the panel gets its native peer: places the scroll pane on the west edge at the
   * configured size and registers the handled events, printing any exception and skipping the
   * steps after it.
   */
  public void addNotify()
  {
    super.addNotify();

    try
    {
      // Size, maximum and preferred size all take the configured dimension, and the west region of
      // BorderLayout uses the preferred width.
      jsp.setSize(settings.getPoolPanelDimensions());
      jsp.setMaximumSize(settings.getPoolPanelDimensions());
      jsp.setPreferredSize(settings.getPoolPanelDimensions());
      this.setLayout(new BorderLayout());
      this.add(jsp,BorderLayout.WEST);

      // Registers the four event classes with the adapter so that eventRaised receives them.
      this.getAdapter().addHandled(PoolChangedEvent.class);
      this.getAdapter().addHandled(RepositoryStateChangedEvent.class);
      this.getAdapter().addHandled(SelectAllActionEvent.class);
      this.getAdapter().addHandled(SelectNoneActionEvent.class);
    }
    catch(Exception ex)
    {
      ex.printStackTrace();
    }
  }

  public void eventRaised(Event e)
  {
    if (e instanceof PoolChangedEvent)     HandlePoolChangedEvent((PoolChangedEvent) e);
    else if (e instanceof RepositoryStateChangedEvent)     HandleRepositoryStateChangedEvent((RepositoryStateChangedEvent) e);
    else if (e instanceof SelectAllActionEvent)     HandleSelectAllActionEvent((SelectAllActionEvent) e);
    else if (e instanceof SelectNoneActionEvent)     HandleSelectNoneActionEvent((SelectNoneActionEvent) e);
  }

  public void HandlePoolChangedEvent(PoolChangedEvent e)
  {
    PoolChangedRaiser raiser = (PoolChangedRaiser) e.getSource(); 
    this.populate();
  }
  
  public void HandleRepositoryStateChangedEvent(RepositoryStateChangedEvent e)
  {
    RepositoryStateChangedRaiser raiser = (RepositoryStateChangedRaiser) e.getSource();
    this.populate();
  }

  public void HandleSelectAllActionEvent(SelectAllActionEvent e)
  {
    SelectAllActionRaiser raiser = (SelectAllActionRaiser) e.getSource(); 
    // This handler does not rebuild the rows, so the boxes show the new states only after a later
    // populate.
    pool.includeAll();
  }

  public void HandleSelectNoneActionEvent(SelectNoneActionEvent e)
  {
    SelectNoneActionRaiser raiser = (SelectNoneActionRaiser) e.getSource(); 
    pool.excludeAll();
  }

  /**
   * A null pool makes populate log an error instead of building rows.
   */
  public PoolPanel(Pool pool)
  {
    this.pool = pool;

    //
    //  Titled border for the pool; it is not installed on the panel.
    //
    border = new TitledBorder(UtilityServices.localize("POOL_BORDER_TITLE"));

    if (settings.isMac())
    {
      jsp.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
      jsp.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
    }
    
    this.populate();
  }

  /**
   * Rebuilds every row from scratch from the pool's current sources and repositories. Any
   * Throwable is logged with its message, and rows added before it stay in the box.
   */
  public void populate()
  {
    try
    {
      panel.removeAll();
      textVector.removeAllElements();
      repositoryVector.removeAllElements();

      //
      //  Walk sources of pool.  
      //
      Source source[] = pool.getSources();
      int repositoryCount = 0;
      for (int i = 0; i < source.length; i++)
      {
        //
        //  Walk every repository in the source.
        //
        Repository repository[] = source[i].getRepositories();
        String packageName = source[i].getDisplayName();
        for (int j = 0; j < repository.length; j++)
        {
          Repository nextRepository = repository[j];
          repositoryCount++;

          xJPanel repositoryPanel = new xJPanel();
          repositoryPanel.setBorder(new BevelBorder(BevelBorder.RAISED));
          GridBagLayout gbLayout = new GridBagLayout();
          GridBagConstraints gbConstraints = new GridBagConstraints();
          gbConstraints.anchor = GridBagConstraints.WEST;
          gbConstraints.insets = new Insets(2, 2, 2, 2);
          repositoryPanel.setLayout(new BorderLayout());

          JCheckBox jcb = new JCheckBox();
          // A missing repository still gets a row and an index, but its box cannot be clicked.
          jcb.setEnabled((! nextRepository.isMissing()));
          // New repositories get a leading "*".
          String text = (nextRepository.isNewRepository()? "*": "") + repository[j].getDisplayName();
          jcb.setText(text);
          // The box's row index, so actionPerformed finds its repository even when two labels match.
          jcb.setActionCommand(Integer.toString(repositoryVector.size()));
          jcb.setSelected(nextRepository.isIncluded());
          jcb.addActionListener(this);

          // Both vectors grow together, so the index set above is the size before this append: the
          // first row gets "0", the second "1".
          textVector.addElement(text);
          repositoryVector.addElement(nextRepository);

          gbConstraints.gridx = 0;
          gbConstraints.gridy = 0;
          // The icon is looked up by the source's package name and the repository's plain display
          // name, without the "*" marker.
          String iconString = settings.getIconForRepository(source[i].getPackageName(),nextRepository.getDisplayName());
          JLabel iconLabel = new JLabel(new ImageIcon(iconString));
          repositoryPanel.add(iconLabel,BorderLayout.WEST);

          gbConstraints.gridx = 1;
          gbConstraints.gridy = 0;
          repositoryPanel.add(jcb,BorderLayout.CENTER);

          panel.add(repositoryPanel);
        }
      }

      if (repositoryCount == 0)
      {
        panel.add(new JLabel(UtilityServices.localize("NO_REPOSITORIES_OR_RESULT_SETS_TO_SEARCH")));
      }
    }
    catch (Throwable t)
    {
      guiServices.log(UtilityServices.localize("ERROR_POPULATING_POOL_PANEL") + " " + t.getMessage());
    }
  }

  public void actionPerformed(ActionEvent ae)
  {
    // The check box's action command is its row index.
    int index = Integer.parseInt(ae.getActionCommand());
    // The index points into repositoryVector as filled by the populate that created this box,
    // since every populate replaces all boxes.
    Repository r = (Repository) repositoryVector.elementAt(index);
    boolean selectedState = ((JCheckBox) ae.getSource()).isSelected();
    r.setIncluded(selectedState);
    // The pool is marked changed before the state-change event is raised; if that event reaches
    // this panel, its handler rebuilds the rows as well.
    pool.setChanged(true);
    guiServices.raiseRepositoryStateChanged();
    
    this.populate();
  }
}
