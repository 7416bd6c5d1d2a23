// Stand-in for the AndroidX FragmentManager of one activity: holds its added fragments; E state saved, F destroyed.
package unnamed;

import java.util.ArrayList;

public class FragmentHost {
    public final CompatActivity activity;
    public final ArrayList<uj0> fragments = new ArrayList<>();
    public boolean E;
    public boolean F;

    public FragmentHost(CompatActivity activity) {
        this.activity = activity;
    }

    public uj0 findFragmentByTag(String tag) {
        for (int i = fragments.size() - 1; i >= 0; i--) {
            uj0 fragment = fragments.get(i);
            if (tag != null && tag.equals(fragment.tag)) {
                return fragment;
            }
        }
        return null;
    }

    /** Takes the fragment out: t() then v(), and its view leaves its container. */
    public void remove(uj0 fragment) {
        fragments.remove(fragment);
        fragment.t();
        fragment.v();
        if (fragment.view != null && fragment.view.getParent() instanceof android.view.ViewGroup) {
            ((android.view.ViewGroup) fragment.view.getParent()).removeView(fragment.view);
        }
        fragment.view = null;
        fragment.r = null;
        fragment.hostActivity = null;
    }

    /** The activity's onDestroy: every fragment is destroyed and detached. */
    public void destroyAll() {
        for (uj0 fragment : new ArrayList<>(fragments)) {
            remove(fragment);
        }
        F = true;
    }
}
