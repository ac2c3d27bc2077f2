// Stand-in for the outside OSID 2 API: only the members this program calls.
package org.osid.shared;

public interface TypeIterator
{
    public boolean hasNextType() throws SharedException;

    public Type nextType() throws SharedException;
}
