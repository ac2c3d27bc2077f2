// Stand-in for the outside VUE library (only what this program calls; writes a simple map file).
package tufts.vue.action;

import java.util.Vector;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

import tufts.vue.LWLink;
import tufts.vue.LWMap;
import tufts.vue.LWNode;

public class SaveAction {

    public SaveAction() {
    }

    /**
     * Writes the map to its file as XML: a map element with its label, one node element per node
     * (id "n1", "n2", ... in the order added, label, x, y and a resource element with the spec),
     * then one link element per link naming its head and tail node ids. Null values are left
     * out. saveCopy makes no difference here: the map's own file is written either way.
     * A failure is thrown as a RuntimeException carrying the cause.
     */
    public static boolean saveMap(LWMap map, boolean saveCopy) {
        try {
            Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
            Element root = doc.createElement("map");
            setAttribute(root, "label", map.getLabel());
            doc.appendChild(root);

            Vector nodes = map.getNodes();
            for (int i = 0; i < nodes.size(); i++) {
                LWNode node = (LWNode)nodes.elementAt(i);
                Element e = doc.createElement("node");
                e.setAttribute("id", "n" + (i + 1));
                setAttribute(e, "label", node.getLabel());
                e.setAttribute("x", String.valueOf(node.getX()));
                e.setAttribute("y", String.valueOf(node.getY()));
                if (node.getResource() != null) {
                    Element r = doc.createElement("resource");
                    setAttribute(r, "spec", node.getResource().getSpec());
                    e.appendChild(r);
                }
                root.appendChild(e);
            }

            Vector links = map.getLinks();
            for (int i = 0; i < links.size(); i++) {
                LWLink link = (LWLink)links.elementAt(i);
                Element e = doc.createElement("link");
                setAttribute(e, "label", link.getLabel());
                e.setAttribute("head", "n" + (nodes.indexOf(link.getHead()) + 1));
                e.setAttribute("tail", "n" + (nodes.indexOf(link.getTail()) + 1));
                root.appendChild(e);
            }

            Transformer t = TransformerFactory.newInstance().newTransformer();
            t.setOutputProperty(OutputKeys.INDENT, "yes");
            t.setOutputProperty("{http://xml.apache.org/xslt}indent-amount", "2");
            t.transform(new DOMSource(doc), new StreamResult(map.getFile()));
            return true;
        } catch (Exception ex) {
            throw new RuntimeException("Cannot save map to " + map.getFile() + ": " + ex.getMessage(), ex);
        }
    }

    private static void setAttribute(Element e, String name, String value) {
        if (value != null) {
            e.setAttribute(name, value);
        }
    }
}
