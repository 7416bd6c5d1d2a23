// Stand-in for Room's TableInfo.Index (declaration only).
package unnamed;

import java.util.List;

public class IndexInfo {
    public IndexInfo(String name, boolean unique, List columns) {
    }
}
