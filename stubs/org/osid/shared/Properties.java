// Stand-in for the outside OSID 2 API: only the members this program calls.
package org.osid.shared;

import java.io.Serializable;

public interface Properties extends Serializable
{
    public ObjectIterator getKeys() throws SharedException;

    public Serializable getProperty(Serializable key) throws SharedException;

    public Type getType() throws SharedException;
}
