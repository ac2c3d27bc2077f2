// Stand-in for the outside VUE library (only what this program calls; writes a simple map file).
package tufts.vue;

public class LWNode {
    private String label;
    private MapResource resource;
    private float x;
    private float y;

    public LWNode(String label) {
        this.label = label;
    }

    public void setResource(MapResource resource) {
        this.resource = resource;
    }

    public void setLocation(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public String getLabel() {
        return label;
    }

    public MapResource getResource() {
        return resource;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }
}
