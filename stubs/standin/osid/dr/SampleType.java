// Stand-in for an outside OSID 1 digital repository implementation, reading standin/repositories.txt.
package standin.osid.dr;

public class SampleType extends osid.shared.Type
{
    public SampleType(String domain, String authority, String keyword, String description)
    {
        super(domain, authority, keyword, description);
    }
}
