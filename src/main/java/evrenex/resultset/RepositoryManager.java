package evrenex.resultset;

import evrenex.Settings;
import evrenex.util.Type2;

import java.io.File;
import java.io.FileOutputStream;
import java.io.Serializable;
import java.util.Arrays;
import java.util.Properties;
import java.util.Vector;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.osid.OsidContext;
import org.osid.OsidException;
import org.osid.repository.RepositoryException;
import org.osid.shared.Id;
import org.osid.shared.Type;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.helpers.DefaultHandler;

/**
 * OSID 2 repository manager for result sets. A result set is a repository held in memory and
 * saved as one XML file:
 * <pre>
 * &lt;resultset name=".." description=".."&gt;
 *   &lt;asset name=".." description=".." authority=".." domain=".." keyword=".."&gt;
 *     &lt;record structure=".."&gt;
 *       &lt;part structure=".."&gt;value&lt;/part&gt;
 *     &lt;/record&gt;
 *   &lt;/asset&gt;
 * &lt;/resultset&gt;
 * </pre>
 * The structure attributes hold Id strings, and an asset without a type has no type attributes.
 * A result set read from a file has the file path as its Id and the file name without ".xml" as
 * its display name. Assets, records and parts get the Id string of what holds them followed by
 * "#" and their index, so asset Ids differ between files. All Ids come from the id manager of
 * the settings.
 */
public class RepositoryManager implements org.osid.repository.RepositoryManager {
    private OsidContext context = null;

    public OsidContext getOsidContext() throws OsidException {
        return context;
    }

    /**
     * Keeps the context. When it holds both "Evrenex.ResultSetSaveFilename" and
     * "Evrenex.ResultSetSaveRepository", that result set repository is written to that file.
     */
    public void assignOsidContext(OsidContext context) throws OsidException {
        this.context = context;
        if (context == null) {
            return;
        }
        Serializable filename   = context.getContext("Evrenex.ResultSetSaveFilename");
        Serializable repository = context.getContext("Evrenex.ResultSetSaveRepository");
        if ((filename != null) && (repository != null)) {
            if (!(repository instanceof Repository)) {
                throw new RepositoryException("not a result set repository");
            }
            write((Repository)repository, (String)filename);
        }
    }

    public void assignConfiguration(Properties configuration) throws OsidException {
    }

    /**
     * Creates an empty result set in memory. Its Id is made from its display name until it is
     * saved and read back.
     */
    public org.osid.repository.Repository createRepository(String displayName,
                                                           String description,
                                                           Type repositoryType)
        throws RepositoryException {
        return new Repository(getId(displayName), displayName, description, repositoryType);
    }

    /**
     * Reads the result set whose file path is the Id string.
     */
    public org.osid.repository.Repository getRepository(Id repositoryId)
        throws RepositoryException {
        return read(idString(repositoryId));
    }

    /**
     * Reads every result set file of the result set directory. Other files are skipped.
     */
    public org.osid.repository.RepositoryIterator getRepositories()
        throws RepositoryException {
        String directory = Settings.getInstance().getResultSetDirectory();
        if (directory == null) {
            throw new RepositoryException("no result set directory");
        }
        Vector repositories = new Vector();
        File[] files = new File(directory).listFiles();
        if (files != null) {
            Arrays.sort(files);
            for (int i = 0; i < files.length; i++) {
                if (files[i].isFile() && files[i].getName().endsWith(".xml")) {
                    try {
                        repositories.addElement(read(directory + files[i].getName()));
                    } catch (RepositoryException ex) {
                        // not a result set file
                    }
                }
            }
        }
        return new RepositoryIterator(repositories);
    }

    /**
     * Looks for the asset in the result sets of the result set directory.
     */
    public org.osid.repository.Asset getAsset(Id assetId) throws RepositoryException {
        org.osid.repository.RepositoryIterator ri = getRepositories();
        while (ri.hasNextRepository()) {
            try {
                return ri.nextRepository().getAsset(assetId);
            } catch (RepositoryException ex) {
                // not in this result set
            }
        }
        throw new RepositoryException("unknown asset " + idString(assetId));
    }

    /**
     * Returns the Id the id manager of the settings makes from idString.
     */
    static Id getId(String idString) throws RepositoryException {
        try {
            return Settings.getInstance().getIdManager().getId(idString);
        } catch (Exception ex) {
            throw new RepositoryException("cannot make an Id from " + idString + ": " + ex);
        }
    }

    static String idString(Id id) throws RepositoryException {
        try {
            return id.getIdString();
        } catch (Exception ex) {
            throw new RepositoryException("cannot read an Id: " + ex);
        }
    }

    private Repository read(String path) throws RepositoryException {
        Element root;
        try {
            DocumentBuilder builder = DocumentBuilderFactory.newInstance().newDocumentBuilder();
            // parse errors only reach the exception, not the console
            builder.setErrorHandler(new DefaultHandler());
            root = builder.parse(new File(path)).getDocumentElement();
        } catch (Exception ex) {
            throw new RepositoryException("cannot read result set " + path + ": " + ex.getMessage());
        }
        if (!root.getTagName().equals("resultset")) {
            throw new RepositoryException(path + " is not a result set");
        }
        String displayName = new File(path).getName();
        if (displayName.endsWith(".xml")) {
            displayName = displayName.substring(0, displayName.length() - 4);
        }
        Repository repository = new Repository(getId(path),
                                               displayName,
                                               root.getAttribute("description"),
                                               new EvrenexResultSetRepositoryType());
        NodeList assets = root.getElementsByTagName("asset");
        for (int i = 0; i < assets.getLength(); i++) {
            Element a = (Element)assets.item(i);
            Type assetType = null;
            if (a.hasAttribute("keyword")) {
                assetType = new Type2(a.getAttribute("authority"),
                                      a.getAttribute("domain"),
                                      a.getAttribute("keyword"));
            }
            org.osid.repository.Asset asset =
                repository.createAsset(a.getAttribute("name"), a.getAttribute("description"), assetType);
            NodeList records = a.getElementsByTagName("record");
            for (int j = 0; j < records.getLength(); j++) {
                Element r = (Element)records.item(j);
                org.osid.repository.Record record = asset.createRecord(getId(r.getAttribute("structure")));
                NodeList parts = r.getElementsByTagName("part");
                for (int k = 0; k < parts.getLength(); k++) {
                    Element p = (Element)parts.item(k);
                    record.createPart(getId(p.getAttribute("structure")), p.getTextContent());
                }
            }
        }
        return repository;
    }

    private void write(Repository repository, String filename) throws RepositoryException {
        try {
            Document document = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
            Element root = document.createElement("resultset");
            root.setAttribute("name", repository.displayName);
            root.setAttribute("description", repository.description);
            document.appendChild(root);
            for (int i = 0; i < repository.assets.size(); i++) {
                Asset asset = (Asset)repository.assets.elementAt(i);
                Element a = document.createElement("asset");
                a.setAttribute("name", asset.displayName);
                a.setAttribute("description", asset.description);
                if (asset.assetType != null) {
                    a.setAttribute("authority", asset.assetType.getAuthority());
                    a.setAttribute("domain", asset.assetType.getDomain());
                    a.setAttribute("keyword", asset.assetType.getKeyword());
                }
                root.appendChild(a);
                for (int j = 0; j < asset.records.size(); j++) {
                    Record record = (Record)asset.records.elementAt(j);
                    Element r = document.createElement("record");
                    r.setAttribute("structure", idString(record.recordStructure.getId()));
                    a.appendChild(r);
                    for (int k = 0; k < record.parts.size(); k++) {
                        Part part = (Part)record.parts.elementAt(k);
                        Element p = document.createElement("part");
                        p.setAttribute("structure", idString(part.partStructure.getId()));
                        p.setTextContent(part.value == null ? "" : part.value.toString());
                        r.appendChild(p);
                    }
                }
            }
            Transformer transformer = TransformerFactory.newInstance().newTransformer();
            transformer.setOutputProperty(OutputKeys.INDENT, "yes");
            transformer.setOutputProperty("{http://xml.apache.org/xslt}indent-amount", "2");
            FileOutputStream out = new FileOutputStream(filename);
            try {
                transformer.transform(new DOMSource(document), new StreamResult(out));
            } finally {
                out.close();
            }
        } catch (Exception ex) {
            throw new RepositoryException("cannot write result set " + filename + ": " + ex.getMessage());
        }
    }
}
