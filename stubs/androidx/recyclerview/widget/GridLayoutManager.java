// Stand-in for the AndroidX GridLayoutManager: items are listed as by LinearLayoutManager.
package androidx.recyclerview.widget;

public class GridLayoutManager extends LinearLayoutManager {
    /**
     * spanCount is ignored; AndroidX lays the items out in that many columns.
     */
    public GridLayoutManager(int spanCount) {
    }
}
