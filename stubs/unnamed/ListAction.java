// Stand-in for a DataStore migration list entry (declaration only).
package unnamed;

import java.util.List;

public class ListAction {
    public final List items;
    public final Object extra;
    public final int kind;

    public ListAction(List items, Object extra, int kind) {
        this.items = items;
        this.extra = extra;
        this.kind = kind;
    }
}

