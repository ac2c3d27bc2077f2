// Stand-in for the outside OSID 2 API: only the members this program calls.
package org.osid.repository;

import java.io.Serializable;
import org.osid.shared.Id;

public interface PartStructure extends Serializable
{
    public Id getId() throws RepositoryException;

    public String getDisplayName() throws RepositoryException;
}
