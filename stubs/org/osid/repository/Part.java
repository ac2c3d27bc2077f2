// Stand-in for the outside OSID 2 API: only the members this program calls.
package org.osid.repository;

import java.io.Serializable;
import org.osid.shared.Id;

public interface Part extends Serializable
{
    public Id getId() throws RepositoryException;

    public PartStructure getPartStructure() throws RepositoryException;

    public Serializable getValue() throws RepositoryException;
}
