// Stand-in for the outside VUE library (only what this program calls; writes a simple map file).
package tufts.vue;

public class MapResource {
    private String spec;

    public MapResource() {
    }

    public void setSpec(String spec) {
        this.spec = spec;
    }

    public String getSpec() {
        return spec;
    }
}
