// Stand-in for the outside mit.event library: only what this program calls.
package mit.event;

public interface Listener {
  void eventRaised(Event e);
}
