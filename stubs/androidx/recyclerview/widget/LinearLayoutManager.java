// Stand-in for the AndroidX LinearLayoutManager: the RecyclerView stand-in lays its items out in a vertical list.
package androidx.recyclerview.widget;

public class LinearLayoutManager extends RecyclerView.LayoutManager {
    public LinearLayoutManager() {
    }
}
