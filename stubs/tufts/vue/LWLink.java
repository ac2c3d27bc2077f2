// Stand-in for the outside VUE library (only what this program calls; writes a simple map file).
package tufts.vue;

public class LWLink {
    private LWNode head;
    private LWNode tail;
    private String label;

    public LWLink(LWNode head, LWNode tail) {
        this.head = head;
        this.tail = tail;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getLabel() {
        return label;
    }

    public LWNode getHead() {
        return head;
    }

    public LWNode getTail() {
        return tail;
    }
}
