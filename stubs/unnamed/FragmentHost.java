// Stand-in for the AndroidX FragmentManager of one activity: holds its added fragments and the mStateSaved and mDestroyed flags.
package unnamed;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

public class FragmentHost {
    public final CompatActivity activity;
    public final ArrayList<Fragment> fragments = new ArrayList<>();
    public boolean mStateSaved;
    public boolean mDestroyed;

    public FragmentHost(CompatActivity activity) {
        this.activity = activity;
    }

    public Fragment findFragmentByTag(String tag) {
        for (int i = fragments.size() - 1; i >= 0; i--) {
            Fragment fragment = fragments.get(i);
            if (tag != null && tag.equals(fragment.mTag)) {
                return fragment;
            }
        }
        return null;
    }

    /** Takes the fragment out: onDestroy() then onDetach(), and its view leaves its container. */
    public void remove(Fragment fragment) {
        fragments.remove(fragment);
        // onPause, onStop and onDestroyView are skipped, which AndroidX calls before onDestroy.
        fragment.onDestroy();
        fragment.onDetach();
        if (fragment.mView != null && fragment.mView.getParent() instanceof android.view.ViewGroup) {
            ((android.view.ViewGroup) fragment.mView.getParent()).removeView(fragment.mView);
        }
        fragment.mView = null;
        fragment.mFragmentManager = null;
        fragment.hostActivity = null;
    }

    /** The activity's onDestroy: every fragment is destroyed and detached. */
    public void destroyAll() {
        for (Fragment fragment : new ArrayList<>(fragments)) {
            remove(fragment);
        }
        mDestroyed = true;
    }
}
