// Stand-in for the outside OSID 1 API: only the members this program calls.
package osid;

public class OsidLoader
{
    public static OsidManager getManager(String osidInterfaceName, String implementationPackageName, OsidOwner owner)
        throws OsidException
    {
        if (osidInterfaceName == null || implementationPackageName == null) {
            throw new OsidException("null interface or implementation package name");
        }
        String simpleName = osidInterfaceName.substring(osidInterfaceName.lastIndexOf('.') + 1);
        String className = implementationPackageName + "." + simpleName;
        OsidManager manager;
        try {
            Class osidInterface = Class.forName(osidInterfaceName);
            Class implementation = Class.forName(className);
            if (!osidInterface.isAssignableFrom(implementation)) {
                throw new OsidException(className + " does not implement " + osidInterfaceName);
            }
            manager = (OsidManager)implementation.getDeclaredConstructor().newInstance();
        } catch (OsidException e) {
            throw e;
        } catch (ClassNotFoundException e) {
            throw new OsidException("class not found: " + e.getMessage());
        } catch (Exception e) {
            throw new OsidException("cannot instantiate " + className + ": " + e);
        }
        manager.updateOwner(owner);
        return manager;
    }
}
