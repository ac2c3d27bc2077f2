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
}
