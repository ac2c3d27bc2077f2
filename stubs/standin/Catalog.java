// Stand-in for outside code: the lookup by id and the search that both stand-in repository implementations share.
package standin;

import java.util.Vector;

/**
 * The objects of a stand-in repository implementation (its repositories or its assets), each kept
 * with its id string and the texts it is searched by, in the order added.
 */
public class Catalog
{
    private Vector idStrings = new Vector();
    private Vector objects = new Vector();
    private Vector texts = new Vector();

    /** Adds object under idString; texts are its name first, then the other texts a keyword search looks in. */
    public void add(String idString, Object object, String[] texts)
    {
        idStrings.addElement(idString);
        objects.addElement(object);
        this.texts.addElement(texts);
    }

    /** Returns a copy of the objects, in the order added. */
    public Vector objects()
    {
        return new Vector(objects);
    }

    /** Returns the first object added under idString, or null. */
    public Object find(String idString)
    {
        for (int i = 0; i < idStrings.size(); i++) {
            if (idString.equals(idStrings.elementAt(i))) {
                return objects.elementAt(i);
            }
        }
        return null;
    }

    /**
     * Returns the objects in whose name, or (unless nameOnly) in any of whose other texts, text
     * occurs, ignoring case, in the order added.
     */
    public Vector search(String text, boolean nameOnly)
    {
        text = text.toLowerCase();
        Vector hits = new Vector();
        for (int i = 0; i < objects.size(); i++) {
            String[] t = (String[])texts.elementAt(i);
            int searched = nameOnly ? 1 : t.length;
            for (int k = 0; k < searched; k++) {
                if (t[k] != null && t[k].toLowerCase().indexOf(text) >= 0) {
                    hits.addElement(objects.elementAt(i));
                    break;
                }
            }
        }
        return hits;
    }
}
