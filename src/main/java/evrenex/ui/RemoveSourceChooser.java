/*
 * Builds a separate window for picking pool sources to remove. The constructor lays out a
 * selection area above a row with Remove and Cancel inside a hidden JFrame. addNotify fills the
 * selection area with a scrolling list and registers the choose event. The handler refills the
 * list from the pool and shows the window, and actionPerformed handles the two buttons. listModel
 * and packageNameVector are filled in step, so each list index maps to the package name at the
 * same position, and removal goes through that mapping.
 */
package evrenex.ui;

import evrenex.Pool;
import evrenex.Settings;
import evrenex.Source;
import evrenex.event.ChooseRemoveSourceEvent;
import evrenex.event.ChooseRemoveSourceRaiser;
import evrenex.util.UtilityServices;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.DefaultListModel;
import javax.swing.DefaultListSelectionModel;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;
import javax.swing.border.TitledBorder;

import mit.event.Event;
import mit.event.Listener;
import mit.swing.event.ListSelectionEvent;
import mit.swing.xJList;
import mit.swing.xJPanel;

// n.b. this chooser can choose one or more sources to remove from the pool;
// therefore, when the chooser receives
// the ChooseRemoveSourceEvent, the chooser loads up the names of the
// sources in the pool, shows the UI, and receives user choice of one or more sources to
// remove - then removes them from the pool
//=============================================================================

public class RemoveSourceChooser extends xJPanel implements Listener, ActionListener
{
 //============================================================================
 private Settings        settings                 = Settings.getInstance();
 private GUIServices     guiServices              = GUIServices.getInstance();
 /**
  * Given to the constructor; both the handler and the Remove action call into it, so it has to be
  * non-null before either runs.
  */
 private Pool            pool = null;
 //
 private DefaultListModel listModel                = new DefaultListModel();
 private DefaultListSelectionModel listSelectionModel = new DefaultListSelectionModel();
 private xJList          list                           = new xJList();
 /**
  * Replaced in addNotify by a scroll pane that wraps the list, and the handler makes that
  * replacement visible.
  */
 private JScrollPane     jsp                      = new JScrollPane();
 private JPanel          selectionPanel                       = new JPanel();
 private JPanel          panel      = new JPanel();
 /**
  * Built hidden in the constructor; the handler shows it, and Cancel or a Remove with a selection
  * hides it.
  */
 private JFrame          frame                             = null;
 private JButton         removeButton                      = new JButton(UtilityServices.localize("REMOVE"));
 private JButton         cancelButton                      = new JButton(UtilityServices.localize("CANCEL"));
 //
 private Vector          packageNameVector                          = new Vector();
 //============================================================================

//----------------------------------------------------------------------------
public void addNotify() 
{
  super.addNotify();
  try
  {
    // set up panel of the current data source list
    selectionPanel.setLayout(new BorderLayout());
    list.setModel(listModel);
    // A fixed width of 150 pixels stops the list from sizing itself to its longest name.
    list.setFixedCellWidth(150);
    jsp = new JScrollPane(list); 
    selectionPanel.add(jsp, BorderLayout.CENTER);
    listSelectionModel.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
    selectionPanel.setBorder(new TitledBorder(UtilityServices.localize("SOURCES_TITLE")));

    // hear remove source requests and contain list selection events
    this.getAdapter().addHandled(ChooseRemoveSourceEvent.class);
    this.getAdapter().addContained(ListSelectionEvent.class);
  }
  catch (Exception ex)
  {
   ex.printStackTrace();
  }
}
//----------------------------------------------------------------------------
public void eventRaised(Event e) 
{
  if (e instanceof ChooseRemoveSourceEvent)
  {
    HandleChooseRemoveSourceEvent((ChooseRemoveSourceEvent) e);
  }
}
//----------------------------------------------------------------------------
public void HandleChooseRemoveSourceEvent(ChooseRemoveSourceEvent e) 
{
  ChooseRemoveSourceRaiser raiser = (ChooseRemoveSourceRaiser) e.getSource();
  // load the pool's sources into the list and show the dialog
  Source[] sources = pool.getSources();
  int size = sources.length;
  // Both collections are cleared before refilling, so each showing mirrors the pool at that
  // moment. For sources A and B, the list shows their display names at 0 and 1 and the vector
  // holds their package names at 0 and 1. An empty pool shows an empty list.
  packageNameVector.removeAllElements();
  listModel.removeAllElements();
  for (int i = 0; i < size; ++i)
  {
    listModel.addElement(sources[i].getDisplayName());
    packageNameVector.addElement(sources[i].getPackageName());
  }
  list.setVisible(true);
  selectionPanel.setVisible(true);
  jsp.setVisible(true);
  // Validated after the model change so the window is laid out before it is shown.
  frame.validate();
  frame.setVisible(true);
}
//----------------------------------------------------------------------------
public RemoveSourceChooser(Pool pool)
{
  this.pool = pool;
  // layout the chooser into its panel
  GridBagLayout           gbLayout      = new GridBagLayout();
  GridBagConstraints      gbConstraints = new GridBagConstraints();
  gbConstraints.anchor = GridBagConstraints.WEST;
  gbConstraints.insets = new Insets(2, 2, 2, 2);
  panel.setLayout(gbLayout);

  gbConstraints.gridx = 0;
  gbConstraints.gridy = 0;
  panel.add(selectionPanel, gbConstraints);
  // bottom panel with buttons
  gbConstraints.gridy = 1;
  xJPanel buttonsPanel = new xJPanel();
  buttonsPanel.add(removeButton);
  buttonsPanel.add(cancelButton);
  panel.add(buttonsPanel, gbConstraints);
  // hear button presses
  removeButton.addActionListener(this);
  cancelButton.addActionListener(this);
  // frame containing dialog
  frame = new JFrame(UtilityServices.localize("REMOVE_SOURCE_TITLE"));
  frame.getContentPane().add(panel);
  frame.setSize(new Dimension(450, 350));
  frame.setLocation(100, 100);
  frame.setVisible(false);
}

//----------------------------------------------------------------------------
public void actionPerformed(ActionEvent ae)
{
  String actionCommand = ae.getActionCommand();

  // A JButton's action command defaults to its text, so the two buttons are told apart by the same
  // localized strings they were built with.
  if (actionCommand.equals(UtilityServices.localize("CANCEL")))
  {
    frame.setVisible(false);
    return;
  }

  if (actionCommand.equals(UtilityServices.localize("REMOVE")))
  {
    boolean ok = true;
    // Indices come back in ascending order; an empty array means nothing is selected.
    int[] indices = list.getSelectedIndices();
    if (indices.length == 0)
    {
      guiServices.alert(UtilityServices.localize("NO_SELECTION"));
      ok = false;
      // The window stays shown after the alert, so the user can make a selection and press Remove
      // again.
      frame.setVisible(true);
    }
    if (ok)
    {
      frame.setVisible(false);
      // Removal does not change the vector, so every selected index still maps to the package name
      // recorded when the list was loaded; selecting rows 0 and 2 removes the first and third
      // package names.
      for (int i = 0; i < indices.length; ++i)
      {
        String packageName = (String) packageNameVector.elementAt(indices[i]);
        pool.removeSource(packageName);
      }
    }
  }
  
}// action performed
};
