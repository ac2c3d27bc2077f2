// Stand-in for outside code: reads the shared data file of the stand-in repository implementations.
package standin;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Vector;

public class RepositoryData
{
    public static final String RESOURCE = "standin/repositories.txt";

    /**
     * Returns the lines of the data file whose first field is kind, as String arrays of the
     * remaining fields, in file order.
     */
    public static Vector rows(String kind) throws IOException
    {
        InputStream in = RepositoryData.class.getClassLoader().getResourceAsStream(RESOURCE);
        if (in == null) {
            throw new IOException("data file not on the class path: " + RESOURCE);
        }
        Vector rows = new Vector();
        BufferedReader reader = new BufferedReader(new InputStreamReader(in, "UTF-8"));
        try {
            String line;
            while ((line = reader.readLine()) != null) {
                line = line.trim();
                if (line.length() == 0 || line.startsWith("#")) {
                    continue;
                }
                String[] fields = line.split("\\|", -1);
                if (fields[0].equals(kind)) {
                    String[] row = new String[fields.length - 1];
                    System.arraycopy(fields, 1, row, 0, row.length);
                    rows.addElement(row);
                }
            }
        } finally {
            reader.close();
        }
        return rows;
    }

    /** Makes a stand-in repository implementation's own objects for load. */
    public interface Maker
    {
        /** Returns a record structure or a part structure. */
        public Object structure(String idString, String displayName);

        public Object part(String idString, Object partStructure, String value);

        public Object record(String idString, Object recordStructure, Vector parts);

        public Object asset(String idString, String displayName, String description, String typeKeyword,
                            String typeDescription, String content, Vector records);

        public Object repository(String idString, String displayName, String description, Catalog assets);
    }

    /** The parts of the Dublin Core record of each asset, in the order of their fields in the data file. */
    private static final String[] PART_NAMES = { "Creator", "Date", "Subject" };

    /**
     * Makes with maker the repositories of implementation in the data file, each with a catalog of
     * its assets, and adds them to repositories and all their assets to assets, in file order. Each
     * asset has one Dublin Core record; the asset texts searched are its name, description and part
     * values.
     */
    public static void load(String implementation, Maker maker, Catalog repositories, Catalog assets)
        throws IOException
    {
        Vector repositoryRows = rows("repository");
        Vector assetRows = rows("asset");
        String dc = implementation + ".dublinCore";
        Object dublinCore = maker.structure(dc, "Dublin Core");
        Object[] partStructures = new Object[PART_NAMES.length];
        for (int k = 0; k < PART_NAMES.length; k++) {
            partStructures[k] = maker.structure(dc + "." + PART_NAMES[k].toLowerCase(), PART_NAMES[k]);
        }
        for (int i = 0; i < repositoryRows.size(); i++) {
            String[] r = (String[])repositoryRows.elementAt(i);
            if (!r[0].equals(implementation)) {
                continue;
            }
            Catalog repositoryAssets = new Catalog();
            for (int j = 0; j < assetRows.size(); j++) {
                String[] a = (String[])assetRows.elementAt(j);
                if (!a[0].equals(r[1])) {
                    continue;
                }
                String[] texts = new String[2 + PART_NAMES.length];
                texts[0] = a[2];
                texts[1] = a[3];
                Vector parts = new Vector();
                for (int k = 0; k < PART_NAMES.length; k++) {
                    parts.addElement(maker.part(a[1] + ".dc." + PART_NAMES[k].toLowerCase(), partStructures[k], a[6 + k]));
                    texts[2 + k] = a[6 + k];
                }
                Vector records = new Vector();
                records.addElement(maker.record(a[1] + ".dc", dublinCore, parts));
                Object asset = maker.asset(a[1], a[2], a[3], a[4], a[4].substring(0, 1).toUpperCase() + a[4].substring(1),
                                           a[5], records);
                repositoryAssets.add(a[1], asset, texts);
                assets.add(a[1], asset, texts);
            }
            repositories.add(r[1], maker.repository(r[1], r[2], r[3], repositoryAssets), new String[] { r[2], r[3] });
        }
    }
}
