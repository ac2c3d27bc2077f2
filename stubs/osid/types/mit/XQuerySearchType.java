// Stand-in for the outside OSID 1 API: only the members this program calls.
package osid.types.mit;

public class XQuerySearchType extends osid.shared.Type
{
    public XQuerySearchType()
    {
        super("Search", "mit.edu", "XQuery", "XQuery search");
    }
}
