// Stand-in for Room's TableInfo.ForeignKey (declaration only).
package unnamed;

import java.util.List;

public class ForeignKeyInfo {
    public ForeignKeyInfo(String referenceTable, String onDelete, String onUpdate, List columnNames, List referenceColumnNames) {
    }
}
