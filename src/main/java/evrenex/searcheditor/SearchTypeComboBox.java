/*
 * Gathers the search types offered by the included repositories of a pool, shows them in a combo
 * box by description, and reports the user's pick through a selection event. The constructor fills
 * the list once. addNotify registers handling of pool-change and repository-state events, and each
 * of those events triggers a full rebuild through populateComboBox. The rebuild keeps typesVector
 * and typesDescriptionVector parallel, so combo item k always shows the description of type k.
 * actionPerformed maps the selected index back to typesVector, caches that type and raises
 * SearchTypeSelectionEvent.
 */
package evrenex.searcheditor;

import evrenex.Pool;
import evrenex.Repository;
import evrenex.Settings;
import evrenex.Source;
import evrenex.event.PoolChangedEvent;
import evrenex.event.PoolChangedRaiser;
import evrenex.event.RepositoryStateChangedEvent;
import evrenex.event.RepositoryStateChangedRaiser;
import evrenex.event.SearchTypeSelectionEvent;
import evrenex.event.SearchTypeSelectionRaiser;
import evrenex.ui.GUIServices;
import evrenex.util.UtilityServices;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.JComboBox;
import javax.swing.border.TitledBorder;

import mit.event.Event;
import mit.event.Listener;
import mit.swing.xJPanel;

import org.osid.shared.Type;

import osid.dr.DigitalRepository;
import osid.shared.TypeIterator;

public class SearchTypeComboBox extends xJPanel implements Listener, SearchTypeSelectionRaiser, ActionListener {
	
    // Component data.
    private Settings settings = Settings.getInstance();
    private GUIServices guiServices = GUIServices.getInstance();

    private String typeAsStringDelimiter = settings.getTypeAsStringDelimiter();
    
	// The pool
	private Pool pool = null;
	
	// The combo box
	private JComboBox comboBox = new JComboBox();
	
	// The combo box list items.
	private String[] items = null;
	
	// The corresponding types
	private Vector typesVector = null;
	
	// The corresponding types descriptions
	private Vector typesDescriptionVector = null;
		

	// The type of the selected item.
	private Type type = null;

	//
	// Inherited methods.
	//
	public void addNotify() {

		super.addNotify();

		try {

			// Set border
			this.setBorder(new TitledBorder(UtilityServices.localize("SEARCH_TYPES_BORDER_TITLE")));
			
			// Listen to the combo box, once however often this panel is added.
			comboBox.removeActionListener(this);
			comboBox.addActionListener(this);
			
			// Add components to this.
			this.add(comboBox);

			// Listen to the PoolChangedRaiser.
			this.getAdapter().addHandled(PoolChangedEvent.class);
			
			// Listen to the RepositoryStateChangedRaiser.
			this.getAdapter().addHandled(RepositoryStateChangedEvent.class);
			
		}
		catch(Exception ex) {
			ex.printStackTrace();
		}
	}

	
  	/**
  	 * Only the two registered event classes lead anywhere; any other event is ignored.
  	 */
  	public void eventRaised(Event e) {
  		if (e instanceof PoolChangedEvent) {
  			HandlePoolChangedEvent((PoolChangedEvent)e);
  		}
  		else if (e instanceof RepositoryStateChangedEvent) {
  			HandleRepositoryStateChangedEvent((RepositoryStateChangedEvent)e);
  		}
  	}

	public void HandlePoolChangedEvent(PoolChangedEvent e) {
		PoolChangedRaiser raiser = (PoolChangedRaiser)e.getSource();
		
		populateComboBox();
	}

	public void HandleRepositoryStateChangedEvent(RepositoryStateChangedEvent e) {
		RepositoryStateChangedRaiser raiser = (RepositoryStateChangedRaiser)e.getSource();
		
		populateComboBox();
	}

   	public Type getType() {
		return type;
	}
	


	//
	// Constructors.
	//
	public SearchTypeComboBox(Pool pool) {
		
		super();
		
		this.pool = pool;
		
		// The list is filled here, before the panel is shown, so the types are readable before any
		// change event arrives.
		populateComboBox();
		
		guiServices.setSearchTypeComboBox(this);
		
		// Size, minimum, maximum and preferred size are all set to 300x35, so a layout manager
		// cannot stretch or shrink the box.
		comboBox.setSize(new Dimension(300,35));
		comboBox.setMinimumSize( new Dimension( 300,35 ));
		comboBox.setMaximumSize( new Dimension( 300,35 ));
		comboBox.setPreferredSize( new Dimension( 300,35 ));
	}
	
    /**
     * The selected index is valid for typesVector only because items are added in the same order
     * as the types. If the index is -1, elementAt throws, the empty catch swallows it, type keeps
     * its earlier value and no event is raised.
     */
    public void actionPerformed(ActionEvent e) {
		try {
	    	// Retrieve the selected index.
	    	int i = ((JComboBox)e.getSource()).getSelectedIndex();
	    
	    	// Retrieve the corresponding type
	    	type = (org.osid.shared.Type)typesVector.elementAt(i);
		    	
	    	// Raise the event.
	    	new SearchTypeSelectionEvent(this).raise();
		}
		catch(Throwable t) {
		}
    }
	
	public void populateComboBox() {
		try {
			// New vectors are built on each call, so types from an earlier population are
			// replaced, not merged.
			typesVector = new Vector();
			typesDescriptionVector = new Vector();
		    
		   	Source[] source = this.pool.getSources();
			for (int i = 0; i < source.length; i++) {
				Repository[] repository = source[i].getRepositories();
				for (int j = 0; j < repository.length; j++) {
					// Repositories not marked as included add nothing.
					if (repository[j].isIncluded()) {
						int osidVersion = repository[j].getOsidVersion();
						// Version 1 goes through the DigitalRepository interface, and any other
						// version goes through the org.osid repository interface.
						if (osidVersion == 1) {
							// Get the search types from the OSID 1 repository.
							DigitalRepository dr = repository[j].getOSIDDigitalRepository();
							if (dr != null) {
								TypeIterator ti = null;
								
								try {
									// If one repository fails, the failure is logged with its
									// display name and ti stays null, so the other repositories
									// still contribute.
									ti = dr.getSearchTypes();
								}
								catch(Throwable t) {
									guiServices.log(UtilityServices.localize("ERROR_GETTING_SEARCH_TYPES")  + " " + dr.getDisplayName());
								}
								
								if (ti != null) {
									while(ti.hasNext()) {
										Object o  = ti.next();
										
										// For a repository whose display name contains this fixed
										// text, each reported item is replaced by a new
										// XQuerySearchType. After deduplication that repository
										// contributes at most that one type.
										if (dr.getDisplayName().indexOf("Giunti") != -1){
											o  = new osid.types.mit.XQuerySearchType();
										}

										String candidateTypeString = ((osid.shared.Type)o).getDescription();
										// Types are deduplicated by description, and the first one
										// seen wins. If two repositories both report a type
										// described as "Keyword", only the first is kept. Types
										// with a null description are skipped.
										if (candidateTypeString != null && !typesDescriptionVector.contains(candidateTypeString)) {
											// Version 1 types are copied field by field into
											// Type2, so every element of typesVector can later be
											// cast to Type.
											typesVector.addElement(new evrenex.util.Type2(((osid.shared.Type)o).getAuthority(), ((osid.shared.Type)o).getDomain(), ((osid.shared.Type)o).getKeyword(), ((osid.shared.Type)o).getDescription()));
											typesDescriptionVector.addElement(candidateTypeString);
										}
									}
								}
							}
						}
						else {
							// Get the search types from the OSID 2 repository.
							org.osid.repository.Repository r = repository[j].getOSIDRepository();
							if (r != null) {
								org.osid.shared.TypeIterator ti = null;
								
								try {
									ti = r.getSearchTypes();
								}
								catch(Throwable t) {
									guiServices.log(UtilityServices.localize("ERROR_GETTING_SEARCH_TYPES")  + " " + r.getDisplayName());
								}
								
								if (ti != null) {
									while(ti.hasNextType()) {
										org.osid.shared.Type candidateType = ti.nextType();
										String candidateTypeString = candidateType.getDescription();
										if (candidateTypeString != null && !typesDescriptionVector.contains(candidateTypeString)) {
											typesVector.addElement(candidateType);
											typesDescriptionVector.addElement(candidateTypeString);
										}
									}
								}
							}
						}
					}
				}
			}

			// The settings hold each always and never type as its string form, so the types are
			// compared in that form.
			Vector typesAsStringVector = new Vector();
			for (int k = 0; k < typesVector.size(); k++) {
				typesAsStringVector.addElement(UtilityServices.type2ToString((Type)typesVector.elementAt(k)));
			}

			// Add any always search types.
			String[] alwaysIncludeSearchType = settings.getAlwaysSearchTypes();
			// Always-types are added before never-types are removed, so a string in both lists
			// ends up removed. An always-type has no description, so its string form stands in.
			for (int i = 0; i < alwaysIncludeSearchType.length; i++) {
				if (!typesAsStringVector.contains(alwaysIncludeSearchType[i])) {
					typesVector.addElement(UtilityServices.stringToType2(alwaysIncludeSearchType[i]));
					typesDescriptionVector.addElement(alwaysIncludeSearchType[i]);
					typesAsStringVector.addElement(alwaysIncludeSearchType[i]);
				}
			}

			// Remove any never search types.
			String[] neverIncludeSearchType = settings.getNeverSearchTypes();
			for (int i = 0; i < neverIncludeSearchType.length; i++) {
				int k;
				// indexOf is called again after each removal because removal shifts the later
				// indices. Removing at the same k from all three vectors keeps them parallel.
				while ((k = typesAsStringVector.indexOf(neverIncludeSearchType[i])) != -1) {
					typesVector.removeElementAt(k);
					typesDescriptionVector.removeElementAt(k);
					typesAsStringVector.removeElementAt(k);
				}
			}

			String selectedType = null;
			try {
				// The current description is saved so the selection can be restored after the
				// rebuild.
				selectedType = (String)comboBox.getSelectedItem();
			}
			catch(Throwable t) {
				
			}
			
			// Clear the combo box.
			comboBox.removeAllItems();
			
			// Add the new items.
			for (int k = 0; k < typesVector.size(); k++) {
				comboBox.addItem(typesDescriptionVector.elementAt(k));
			}

			if (selectedType != null) {
				// The earlier choice is restored only if the same description is still in the
				// list.
				comboBox.setSelectedItem(selectedType);
			}
		}
		catch(Throwable t) {
			// A failure part way through is printed and logged. The vectors and the combo box may
			// then hold only part of the list.
			t.printStackTrace();
			
			String message = UtilityServices.localize("ERROR_POPULATING_SEARCH_TYPES") + " " +  t.getMessage();
			guiServices.log(message);
		}
		
	}
	
	/**
	 * The array is a snapshot in list order.
	 */
	public Type[] getSearchTypes() {
		Type[] type = new Type[typesVector.size()];
		for (int i = 0; i < typesVector.size(); i++)
			type[i] = (Type)typesVector.elementAt(i);
		return type;
	}
	
	public Type getSearchType() {
		// The type is read from the combo's current index rather than from the cached type field.
		return (Type)typesVector.elementAt(comboBox.getSelectedIndex());
	}
	

}
