// Stand-in for the shrunk AndroidX Fragment: q attach, r create, s create view, t destroy, v detach; f its arguments, r its manager.
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class uj0 {
    /** Arguments. */
    public Bundle f;
    /** The manager, null until the fragment is added. */
    public FragmentHost r;
    /** Set by the app's own t() and v(). */
    public boolean C;
    public Activity hostActivity;
    public View view;
    public int containerId;
    public String tag;

    public void q(Context context) {
    }

    public void r(Bundle savedInstanceState) {
    }

    public View s(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    public void t() {
    }

    public void v() {
    }

    public Activity h() {
        return hostActivity;
    }
}
