// Stand-in for the AndroidX BackStackRecord (fragment transaction): replace a container's fragment, run at once on commit.
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

public class FragmentTransactionRecord {
    public final FragmentHost host;
    public boolean reorderingAllowed;
    public int containerId;
    public Fragment fragment;
    public String tag;

    public FragmentTransactionRecord(FragmentHost host) {
        this.host = host;
    }

    public FragmentTransactionRecord replace(int containerId, Fragment fragment, String tag) {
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
        // allowStateLoss is unused: AndroidX commit throws IllegalStateException once state is
        // saved; this runs even with host.mStateSaved true.
        for (Fragment old : new ArrayList<>(host.fragments)) {
            if (old.mContainerId == containerId && old != fragment) {
                host.remove(old);
            }
        }
        if (fragment == null || host.fragments.contains(fragment)) {
            return;
        }
        CompatActivity activity = host.activity;
        ViewGroup container = activity.findViewById(containerId);
        fragment.mFragmentManager = host;
        fragment.hostActivity = activity;
        fragment.mContainerId = containerId;
        fragment.mTag = tag;
        host.fragments.add(fragment);
        fragment.onAttach(activity);
        fragment.onCreate(fragment.mArguments);
        // Only onAttach, onCreate, onCreateView run; AndroidX also calls onViewCreated, onStart,
        // onResume.
        View view = fragment.onCreateView(activity.getLayoutInflater(), container, null);
        fragment.mView = view;
        if (view != null && container != null) {
            container.addView(view);
        }
    }
}
