// Stand-in for the outside OSID 2 API: only the members this program calls.
package org.osid.shared;

public abstract class Type implements java.io.Serializable
{
    private String authority;
    private String domain;
    private String keyword;
    private String description;

    protected Type(String authority, String domain, String keyword, String description)
    {
        this.authority = authority;
        this.domain = domain;
        this.keyword = keyword;
        this.description = description;
    }

    protected Type(String authority, String domain, String keyword)
    {
        this(authority, domain, keyword, null);
    }

    public String getAuthority()
    {
        return authority;
    }

    public String getDomain()
    {
        return domain;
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
            && same(authority, type.getAuthority())
            && same(domain, type.getDomain())
            && same(keyword, type.getKeyword());
    }

    private static boolean same(String a, String b)
    {
        return (a == null) ? (b == null) : a.equals(b);
    }
}
