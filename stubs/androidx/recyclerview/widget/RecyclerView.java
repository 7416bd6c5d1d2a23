// Stand-in for the AndroidX RecyclerView: a vertical LinearLayout with one adapter-made holder view per item.
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public class RecyclerView extends LinearLayout {

    public abstract static class Adapter<VH extends ViewHolder> {
        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();
    }

    public abstract static class ViewHolder {
        public final View itemView;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }
    }

    public abstract static class LayoutManager {
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    /**
     * Ignored here; AndroidX lays items out through this manager.
     */
    public void setLayoutManager(LayoutManager layoutManager) {
    }

    /** Lists the adapter's items: one holder made and bound per item, its view added. */
    @SuppressWarnings("unchecked")
    public void setAdapter(Adapter adapter) {
        // Every item gets its own holder at once and is never rebound; AndroidX binds lazily
        // during layout and recycles holders.
        removeAllViews();
        for (int position = 0; position < adapter.getItemCount(); position++) {
            ViewHolder holder = adapter.onCreateViewHolder(this, 0);
            adapter.onBindViewHolder(holder, position);
            addView(holder.itemView);
        }
    }
}
