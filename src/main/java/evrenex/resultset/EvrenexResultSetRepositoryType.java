package evrenex.resultset;

/**
 * The type of the repositories that hold saved result sets.
 */
public class EvrenexResultSetRepositoryType extends org.osid.shared.Type {
    public EvrenexResultSetRepositoryType() {
        super("mit.edu", "repository", "resultset", "Result Set");
    }
}
