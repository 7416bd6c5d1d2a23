// Stand-in for the AndroidX BackStackRecord (fragment transaction): replace a container's fragment, run at once on commit.
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

public class FragmentTransactionRecord {
    public final FragmentHost host;
    public boolean reorderingAllowed;
    public int containerId;
    public uj0 fragment;
    public String tag;

    public FragmentTransactionRecord(FragmentHost host) {
        this.host = host;
    }

    public FragmentTransactionRecord replace(int containerId, uj0 fragment, String tag) {
        this.containerId = containerId;
        this.fragment = fragment;
        this.tag = tag;
        return this;
    }

    /**
     * Runs on the calling (main) thread: the fragments in the container are removed, then the new
     * one is attached, created and its view added to the container.
     */
    public void commit(boolean allowStateLoss) {
        for (uj0 old : new ArrayList<>(host.fragments)) {
            if (old.containerId == containerId && old != fragment) {
                host.remove(old);
            }
        }
        if (fragment == null || host.fragments.contains(fragment)) {
            return;
        }
        CompatActivity activity = host.activity;
        ViewGroup container = activity.findViewById(containerId);
        fragment.r = host;
        fragment.hostActivity = activity;
        fragment.containerId = containerId;
        fragment.tag = tag;
        host.fragments.add(fragment);
        fragment.q(activity);
        fragment.r(fragment.f);
        View view = fragment.s(activity.getLayoutInflater(), container);
        fragment.view = view;
        if (view != null && container != null) {
            container.addView(view);
        }
    }
}
