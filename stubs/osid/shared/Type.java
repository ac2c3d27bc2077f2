// Stand-in for the outside OSID 1 API: only the members this program calls.
package osid.shared;

public abstract class Type implements java.io.Serializable
{
    private String domain;
    private String authority;
    private String keyword;
    private String description;

    public Type(String domain, String authority, String keyword)
    {
        this(domain, authority, keyword, null);
    }

    public Type(String domain, String authority, String keyword, String description)
    {
        this.domain = domain;
        this.authority = authority;
        this.keyword = keyword;
        this.description = description;
    }

    public String getDomain()
    {
        return domain;
    }

    public String getAuthority()
    {
        return authority;
    }

    public String getKeyword()
    {
        return keyword;
    }

    public String getDescription()
    {
        return description;
    }

    public boolean isEqual(Type type)
    {
        return type != null
            && same(domain, type.getDomain())
            && same(authority, type.getAuthority())
            && same(keyword, type.getKeyword());
    }

    private static boolean same(String a, String b)
    {
        return (a == null) ? (b == null) : a.equals(b);
    }
}
