// Stand-in for the outside OSID 2 API: only the members this program calls.
package org.osid.id;

public interface IdManager extends org.osid.OsidManager
{
    public org.osid.shared.Id getId(String idString) throws IdException;
}
