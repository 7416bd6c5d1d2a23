// Stand-in for a DataStore migration list entry (declaration only).
package unnamed;

import java.util.List;

public class ListAction {
    public ListAction(List items, Object extra, int kind) {
    }
}

