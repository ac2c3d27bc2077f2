/*
 * Keeps the session's sources in a vector, rebuilds them from an XML pool file in open, and writes
 * them back in save. Open, save and save-as requests arrive as events that eventRaised dispatches,
 * and a save with no file yet raises ChoosePoolToSaveAsEvent instead of writing. A successful
 * addSource, and each removeSource, includeAll and excludeAll, sets the changed flag and raises
 * PoolChangedEvent. Open also raises PoolChangedEvent, but save raises none; both clear the flag
 * and record openedPathName. Failures in adding, opening or saving are logged and alerted, never
 * thrown.
 */
package evrenex;

import evrenex.event.ChoosePoolToSaveAsEvent;
import evrenex.event.ChoosePoolToSaveAsRaiser;
import evrenex.event.OpenPoolEvent;
import evrenex.event.OpenPoolRaiser;
import evrenex.event.PoolChangedEvent;
import evrenex.event.PoolChangedRaiser;
import evrenex.event.SaveAsPoolEvent;
import evrenex.event.SaveAsPoolRaiser;
import evrenex.event.SavePoolEvent;
import evrenex.ui.GUIServices;
import evrenex.util.UtilityServices;

import java.io.File;
import java.util.Vector;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import mit.event.Event;
import mit.event.Listener;
import mit.swing.xJPanel;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * The sources of a session and the repositories included in its searches. A pool is kept in an XML
 * pool file: each source with its package and name, each of its repositories with its id, name and
 * included flag.
 */
public class Pool extends xJPanel implements Listener, PoolChangedRaiser, ChoosePoolToSaveAsRaiser {
  private GUIServices guiServices = GUIServices.getInstance();
  /**
   * Holds Source objects in pool order; open swaps in a whole new vector rather than editing this
   * one.
   */
  private Vector sourceVector = new Vector();
  /**
   * Set by edits and cleared by a successful open or save; setChanged changes it without raising
   * any event.
   */
  private boolean changed = false;
  /**
   * Empty until a successful open or save, and HandleSavePoolEvent reads empty as no file chosen.
   */
  private String openedPathName = "";

  public void addNotify() {
    super.addNotify();
    try {
      // Registers the three event classes that eventRaised dispatches; an exception here is
      // printed and not rethrown.
      getAdapter().addHandled(OpenPoolEvent.class);
      getAdapter().addHandled(SavePoolEvent.class);
      getAdapter().addHandled(SaveAsPoolEvent.class);
    } catch (Exception ex) {
      ex.printStackTrace();
    }
  }

  public void eventRaised(Event e) {
    if (e instanceof OpenPoolEvent) {
      HandleOpenPoolEvent((OpenPoolEvent) e);
    } else if (e instanceof SavePoolEvent) {
      HandleSavePoolEvent((SavePoolEvent) e);
    } else if (e instanceof SaveAsPoolEvent) {
      HandleSaveAsPoolEvent((SaveAsPoolEvent) e);
    }
  }

  public void HandleOpenPoolEvent(OpenPoolEvent e) {
    // The event's source must be an OpenPoolRaiser, which supplies the path; open reports its own
    // failures.
    OpenPoolRaiser raiser = (OpenPoolRaiser) e.getSource();
    open(raiser.getFilename());
  }

  /**
   * Saves to the opened pool file; a pool without one asks for a file first.
   */
  public void HandleSavePoolEvent(SavePoolEvent e) {
    // With no file opened or saved yet, this raises ChoosePoolToSaveAsEvent with this pool as its
    // source, rather than saving.
    if (openedPathName.length() == 0) {
      (new ChoosePoolToSaveAsEvent(this)).raise();
    } else {
      save(openedPathName);
    }
  }

  public void HandleSaveAsPoolEvent(SaveAsPoolEvent e) {
    SaveAsPoolRaiser raiser = (SaveAsPoolRaiser) e.getSource();
    save(raiser.getFilename());
  }

  /**
   * Add the source of an OSID implementation package; all its repositories are included.
   */
  public void addSource(String packageName, String displayName) {
    try {
      // The Source constructor loads the package's manager and lists its repositories; if it
      // throws, nothing is added, the flag is untouched and no event is raised.
      sourceVector.addElement(new Source(packageName, displayName));
      setChanged(true);
      (new PoolChangedEvent(this)).raise();
    } catch (Throwable t) {
      String message = UtilityServices.localize("ERROR_ADDING_SOURCE") + " " + displayName + " " + t.getMessage();
      guiServices.log(t, message);
      guiServices.alert(message);
    }
  }

  /**
   * Remove the sources of an OSID implementation package.
   */
  public void removeSource(String packageName) {
    // Walks backwards so that removeElementAt does not shift elements not yet visited; every
    // source with the package is removed, and the flag and event follow even when none matched.
    for (int i = sourceVector.size() - 1; i >= 0; i--) {
      if (((Source) sourceVector.elementAt(i)).getPackageName().equals(packageName)) {
        sourceVector.removeElementAt(i);
      }
    }
    setChanged(true);
    (new PoolChangedEvent(this)).raise();
  }

  public Source[] getSources() {
    // Copies the references into a fresh array, so callers cannot reorder the pool, though they
    // share the Source objects.
    Source[] sources = new Source[sourceVector.size()];
    sourceVector.copyInto(sources);
    return sources;
  }

  public void includeAll() {
    setAllIncluded(true);
  }

  public void excludeAll() {
    setAllIncluded(false);
  }

  private void setAllIncluded(boolean included) {
    for (int i = 0; i < sourceVector.size(); i++) {
      // Missing repositories sit in the same list, so they are included or excluded too.
      Repository[] repositories = ((Source) sourceVector.elementAt(i)).getRepositories();
      for (int j = 0; j < repositories.length; j++) {
        repositories[j].setIncluded(included);
      }
    }
    setChanged(true);
    (new PoolChangedEvent(this)).raise();
  }

  public boolean isChanged() {
    return changed;
  }

  public void setChanged(boolean changed) {
    this.changed = changed;
  }

  public String getOpenedPathName() {
    return openedPathName;
  }

  /**
   * Replace the sources with those of a pool file. A repository the file names that its source no
   * longer serves is kept as missing; one served that the file does not name is marked new.
   */
  public void open(String pathName) {
    try {
      // Everything is built into a local vector first, so a parse or load failure leaves the
      // current sources, path and flag as they were.
      Document document = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new File(pathName));
      Vector sources = new Vector();
      NodeList sourceList = document.getElementsByTagName("source");
      for (int i = 0; i < sourceList.getLength(); i++) {
        Element sourceElement = (Element) sourceList.item(i);
        // Each source is loaded afresh from its package, and one that cannot load fails the whole
        // open.
        Source source = new Source(sourceElement.getAttribute("package"), sourceElement.getAttribute("name"));
        Repository[] served = source.getRepositories();
        NodeList repositoryList = sourceElement.getElementsByTagName("repository");
        // Marks every served repository new first, and matching ids below clear the mark. Example:
        // served A and B, file names B and C: A stays new, B takes the file's flag, C is added as
        // missing.
        for (int j = 0; j < served.length; j++) {
          served[j].setNewRepository(true);
        }
        for (int k = 0; k < repositoryList.getLength(); k++) {
          Element repositoryElement = (Element) repositoryList.item(k);
          String id = repositoryElement.getAttribute("id");
          // Only the exact value true includes a repository; any other value, or an absent
          // attribute, excludes it.
          boolean included = "true".equals(repositoryElement.getAttribute("included"));
          boolean found = false;
          // There is no break, so if several served repositories share the id, all of them take
          // the file's flag.
          for (int j = 0; j < served.length; j++) {
            if (served[j].getIdString().equals(id)) {
              served[j].setNewRepository(false);
              served[j].setIncluded(included);
              found = true;
            }
          }
          if (!found) {
            source.addMissingRepository(id, repositoryElement.getAttribute("name"), included);
          }
        }
        sources.addElement(source);
      }
      sourceVector = sources;
      openedPathName = pathName;
      setChanged(false);
      (new PoolChangedEvent(this)).raise();
    } catch (Throwable t) {
      String message = UtilityServices.localize("ERROR_OPENING_POOL") + " " + pathName + " " + t.getMessage();
      guiServices.log(t, message);
      guiServices.alert(message);
    }
  }

  /**
   * Write the pool to a pool file, which becomes the opened one.
   */
  public void save(String pathName) {
    try {
      // Writes every repository, missing ones too, so a later open keeps them; the new mark is not
      // written.
      Document document = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
      Element poolElement = document.createElement("pool");
      document.appendChild(poolElement);
      for (int i = 0; i < sourceVector.size(); i++) {
        Source source = (Source) sourceVector.elementAt(i);
        Element sourceElement = document.createElement("source");
        sourceElement.setAttribute("package", source.getPackageName());
        sourceElement.setAttribute("name", source.getDisplayName());
        poolElement.appendChild(sourceElement);
        Repository[] repositories = source.getRepositories();
        for (int j = 0; j < repositories.length; j++) {
          Element repositoryElement = document.createElement("repository");
          repositoryElement.setAttribute("id", repositories[j].getIdString());
          repositoryElement.setAttribute("name", repositories[j].getDisplayName());
          // The concatenation yields true or false, the form that open compares against.
          repositoryElement.setAttribute("included", "" + repositories[j].isIncluded());
          sourceElement.appendChild(repositoryElement);
        }
      }
      Transformer transformer = TransformerFactory.newInstance().newTransformer();
      transformer.setOutputProperty(OutputKeys.INDENT, "yes");
      transformer.transform(new DOMSource(document), new StreamResult(new File(pathName)));
      // The path and flag change only after transform returns, so a failed write leaves them as
      // they were.
      openedPathName = pathName;
      setChanged(false);
      guiServices.log(UtilityServices.localize("POOL_SAVED") + " " + pathName);
    } catch (Throwable t) {
      String message = UtilityServices.localize("ERROR_SAVING_POOL") + " " + pathName + " " + t.getMessage();
      guiServices.log(t, message);
      guiServices.alert(message);
    }
  }
}
