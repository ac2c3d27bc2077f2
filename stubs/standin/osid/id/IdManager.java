// Stand-in for an outside OSID 2 id implementation: hands out ids compared by their id strings.
package standin.osid.id;

import org.osid.OsidContext;
import org.osid.OsidException;
import org.osid.id.IdException;
import org.osid.shared.Id;

public class IdManager implements org.osid.id.IdManager
{
    private OsidContext context = null;

    public OsidContext getOsidContext() throws OsidException
    {
        return context;
    }

    public void assignOsidContext(OsidContext context) throws OsidException
    {
        this.context = context;
    }

    /**
     * This stub ignores the configuration, which an OSID manager is meant to read its settings
     * from.
     */
    public void assignConfiguration(java.util.Properties configuration) throws OsidException
    {
    }

    public Id getId(String idString) throws IdException
    {
        if (idString == null) {
            throw new IdException("null id string");
        }
        return new StringId(idString);
    }
}
