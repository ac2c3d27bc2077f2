// Stand-in for the outside OSID 2 API: only the members this program calls.
package org.osid.shared;

public interface Id extends java.io.Serializable
{
    public String getIdString() throws SharedException;

    public boolean isEqual(Id id) throws SharedException;
}
