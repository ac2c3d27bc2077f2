// Stand-in for the outside OSID 2 API: only the members this program calls.
package org.osid;

public interface OsidManager extends java.io.Serializable
{
    public OsidContext getOsidContext() throws OsidException;

    public void assignOsidContext(OsidContext context) throws OsidException;

    public void assignConfiguration(java.util.Properties configuration) throws OsidException;
}
