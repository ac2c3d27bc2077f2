// Stand-in for the outside OSID 1 API: only the members this program calls.
package osid;

import java.io.Serializable;
import java.util.Hashtable;

public class OsidOwner implements Serializable
{
    private Hashtable contexts = new Hashtable();

    public OsidOwner()
    {
    }

    public void addContext(String key, Serializable context) throws OsidException
    {
        if (key == null) {
            throw new OsidException("null context key");
        }
        if (context == null) {
            contexts.remove(key);
        } else {
            contexts.put(key, context);
        }
    }

    public Serializable getContext(String key) throws OsidException
    {
        if (key == null) {
            throw new OsidException("null context key");
        }
        return (Serializable)contexts.get(key);
    }
}
