// Stand-in for Room's TableInfo (declaration only).
package unnamed;

import java.util.Map;
import java.util.Set;

public class TableSchema {
    public TableSchema(String name, Map columns, Set foreignKeys, Set indices) {
    }

    /** No schema is read from a declared-only connection. */
    public static TableSchema read(SqlConnection database, String tableName) {
        // Room's TableInfo.read never returns null; it queries the table's columns, foreign keys
        // and indices.
        return null;
    }
}
