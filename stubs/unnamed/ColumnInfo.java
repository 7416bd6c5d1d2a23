// Stand-in for Room's TableInfo.Column (declaration only).
package unnamed;

public class ColumnInfo {
    public ColumnInfo(String name, String type, boolean notNull, int primaryKeyPosition, String defaultValue, int createdFrom) {
    }
}
