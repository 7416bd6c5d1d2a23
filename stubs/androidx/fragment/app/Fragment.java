// Stand-in for the shrunk AndroidX Fragment: onAttach, onCreate, onCreateView, onDestroy, onDetach; mArguments its arguments, mFragmentManager its manager.
package androidx.fragment.app;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import unnamed.FragmentHost;

public class Fragment {
    /** Arguments. */
    public Bundle mArguments;
    /** The manager, null until the fragment is added. */
    public FragmentHost mFragmentManager;
    /** Set by the app's own onDestroy() and onDetach(). */
    public boolean mCalled;
    public Activity hostActivity;
    public View mView;
    public int mContainerId;
    public String mTag;

    public void onAttach(Context context) {
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    /**
     * Leaves mCalled unchanged, as does onDetach; in AndroidX both set it to true.
     */
    public void onDestroy() {
    }

    public void onDetach() {
    }

    public Activity getActivity() {
        return hostActivity;
    }
}
