// Stand-in for Room's TableInfo (declaration only).
package unnamed;

import java.util.Map;
import java.util.Set;

public class TableSchema {
    public final String name;
    public final Map columns;
    public final Set foreignKeys;
    public final Set indices;

    public TableSchema(String name, Map columns, Set foreignKeys, Set indices) {
        this.name = name;
        this.columns = columns;
        this.foreignKeys = foreignKeys;
        this.indices = indices;
    }

    /** No schema is read from a declared-only connection. */
    public static TableSchema read(SqlConnection database, String tableName) {
        return null;
    }
}
