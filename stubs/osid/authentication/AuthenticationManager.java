// Stand-in for the outside OSID 1 API: only the members this program calls.
package osid.authentication;

public interface AuthenticationManager extends osid.OsidManager
{
}
