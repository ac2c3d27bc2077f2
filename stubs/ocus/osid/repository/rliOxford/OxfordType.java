// Stand-in for an outside OSID 2 repository implementation (rliOxford), reading standin/repositories.txt.
package ocus.osid.repository.rliOxford;

public class OxfordType extends org.osid.shared.Type
{
    public OxfordType(String authority, String domain, String keyword, String description)
    {
        super(authority, domain, keyword, description);
    }
}
