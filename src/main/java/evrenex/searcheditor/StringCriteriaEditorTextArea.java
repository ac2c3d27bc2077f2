/*
 * Lets the user type comma-separated search criteria into a line-wrapped text area inside a scroll
 * pane. The panel's titled border changes to title, keyword or full-text wording as the matching
 * search action events arrive. getCriteria splits the text into trimmed comma-separated values,
 * and setCriteria accepts only a String.
 */
package evrenex.searcheditor;

import evrenex.event.SearchCriteriaChangedRaiser;
import evrenex.event.SearchFullTextActionEvent;
import evrenex.event.SearchFullTextActionRaiser;
import evrenex.event.SearchKeywordActionEvent;
import evrenex.event.SearchKeywordActionRaiser;
import evrenex.event.SearchTitleActionEvent;
import evrenex.event.SearchTitleActionRaiser;
import evrenex.ui.GUIServices;
import evrenex.util.UtilityServices;

import java.io.Serializable;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.JScrollPane;
import javax.swing.border.TitledBorder;

import mit.awt.event.ActionEvent;
import mit.event.Event;
import mit.event.Listener;
import mit.swing.xJPanel;
import mit.swing.xJTextArea;

public class StringCriteriaEditorTextArea extends xJPanel implements Listener, SearchCriteriaChangedRaiser, CriteriaEditor {
	
	private xJTextArea textArea = new xJTextArea();

	private GUIServices guiServices = GUIServices.getInstance();

	public StringCriteriaEditorTextArea() {
		super();
	}

	public void addNotify() {
		super.addNotify();
		
		try {
			
			// Restrict the size of the component.
			
			textArea.setLineWrap(true);
			// One row and 25 columns set the preferred size. Line wrapping and the scroll pane
			// handle longer input.
			textArea.setRows(1);
			textArea.setColumns(25);
			
			JScrollPane jsp = new JScrollPane(textArea);
			this.add(jsp);

			// Set the border			
			this.setBorder(new TitledBorder(UtilityServices.localize("SEARCH_CRITERIA_BORDER")));

			// Listen to action and search type events.
			this.getAdapter().addHandled(ActionEvent.class);
			this.getAdapter().addHandled(SearchTitleActionEvent.class);
			this.getAdapter().addHandled(SearchKeywordActionEvent.class);
			this.getAdapter().addHandled(SearchFullTextActionEvent.class);
			this.getAdapter().addContained(ActionEvent.class);

		}
		catch(Exception ex) {
			ex.printStackTrace();
		}
	}

  	/**
  	 * ActionEvent goes to an empty handler, so in practice only the three search action events
  	 * change anything.
  	 */
  	public void eventRaised(Event e) {

  		if (e instanceof ActionEvent) {
  			HandleActionEvent((ActionEvent)e);
  		} 
  		else if (e instanceof SearchTitleActionEvent) {
  			HandleSearchTitleActionEvent((SearchTitleActionEvent)e);
  		}
   		else if (e instanceof SearchKeywordActionEvent) {
  			HandleSearchKeywordActionEvent((SearchKeywordActionEvent)e);
  		}
  		else if (e instanceof SearchFullTextActionEvent) {
  			HandleSearchFullTextActionEvent((SearchFullTextActionEvent)e);
  		}
  		
  		
  	}

  	public void HandleActionEvent(ActionEvent e) {	
  	}
  	public void HandleSearchTitleActionEvent(SearchTitleActionEvent e) {	
  		SearchTitleActionRaiser raiser = (SearchTitleActionRaiser)e.getSource();
  			
  		// Each handler replaces the whole border, so the latest search action event decides the
  		// title.
  		this.setBorder(new TitledBorder(UtilityServices.localize("TITLE_SEARCH")));
  	}
  	public void HandleSearchKeywordActionEvent(SearchKeywordActionEvent e) {
		SearchKeywordActionRaiser raiser = (SearchKeywordActionRaiser)e.getSource();
			
		this.setBorder(new TitledBorder(UtilityServices.localize("KEYWORD_SEARCH")));
  	}
  	public void HandleSearchFullTextActionEvent(SearchFullTextActionEvent e) {
		SearchFullTextActionRaiser raiser = (SearchFullTextActionRaiser)e.getSource();
			
		this.setBorder(new TitledBorder(UtilityServices.localize("FULLTEXT_SEARCH")));
  	}

  	// Delegated methods
	public String getText() {
		return textArea.getText();
	}
	
	public void setText(String text) {
		textArea.setText(text);
	}
	
	public void setEditable(boolean isEditable) {
		textArea.setEditable(isEditable);
	}
	
	public void append(String s) {
		textArea.append(s);
	}
	
	/* Methods to implement the CriteriaEditor interface */
	
	public Serializable[] getCriteria() {
		// StringTokenizer skips empty tokens between commas, and each token is trimmed. "cat, dog
		// ,,bird" gives ["cat", "dog", "bird"]. Text of only spaces gives one empty string, and
		// empty text gives null.
		Serializable[] results = null;
		Vector resultsVector = new Vector();
		
		try {
			
			StringTokenizer st = new StringTokenizer(this.getText(), ",");
			while(st.hasMoreTokens()) {
				resultsVector.addElement(st.nextToken().trim());
			}
			
			int size = resultsVector.size();
			
			// With no tokens the array is never created and null is returned.
			if (size > 0) {
				
				results = new Serializable[size];
				
				for (int i=0; i<size; i++) {
					results[i] = (Serializable)resultsVector.elementAt(i);
				}
			}
      	} 
      	catch (Throwable t) {
      	}
		
      	// Return null if there are no criteria or they can not be properly parsed.
      	return results;
  
	}
	
	public void setCriteria(Serializable criteria) {
		
		// Any value that is not a String, including null, is only logged, and the current text
		// stays unchanged.
		if (criteria instanceof String) {
			setText((String)criteria);
		}
		else {
			guiServices.log(UtilityServices.localize("CRITERIA_CANNOT_BE_CAST_TO_STRING"));
		}
	}
}
