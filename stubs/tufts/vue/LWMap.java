// Stand-in for the outside VUE library (only what this program calls; writes a simple map file).
package tufts.vue;

import java.io.File;
import java.util.Vector;

public class LWMap {
    private String label;
    private File file;
    private Vector nodes = new Vector();
    private Vector links = new Vector();

    public LWMap(String label) {
        this.label = label;
    }

    public void setFile(File file) {
        this.file = file;
    }

    public void addNode(LWNode node) {
        nodes.addElement(node);
    }

    public void addLink(LWLink link) {
        links.addElement(link);
    }

    public String getLabel() {
        return label;
    }

    public File getFile() {
        return file;
    }

    public Vector getNodes() {
        return nodes;
    }

    public Vector getLinks() {
        return links;
    }
}
