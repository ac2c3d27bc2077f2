// Stand-in for the outside OSID 1 API: only the members this program calls.
package osid;

public interface OsidManager extends java.io.Serializable
{
    public OsidOwner getOwner() throws OsidException;

    public void updateOwner(OsidOwner owner) throws OsidException;
}
