// Stand-in for the outside OSID 2 API: only the members this program calls.
package org.osid.shared;

public interface ObjectIterator
{
    public boolean hasNextObject() throws SharedException;

    public java.io.Serializable nextObject() throws SharedException;
}
