// Stand-in for the AndroidX activity base (AppCompatActivity/ComponentActivity): title bar, back dispatcher, activity-result registry, lifecycle states and the fragment host.
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import java.util.concurrent.atomic.AtomicInteger;

public class CompatActivity extends Activity {

    public final ResultRegistry resultRegistry = new ResultRegistry(this);
    public final AtomicInteger requestCounter = new AtomicInteger();
    public final LifecycleTracker lifecycleTracker = new LifecycleTracker();
    public final BackDispatcher dispatcher = new BackDispatcher();
    public TitleBar titleBar;
    public FragmentHost fragmentHost;

    public TitleBar getTitleBar() {
        if (titleBar == null) {
            titleBar = new TitleBar(this);
        }
        return titleBar;
    }

    public BackDispatcher getDispatcher() {
        return dispatcher;
    }

    /** One host per activity, made on first use. */
    public FragmentHost getFragmentHost() {
        if (fragmentHost == null) {
            fragmentHost = new FragmentHost(this);
        }
        return fragmentHost;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        lifecycleTracker.currentState = LifecycleStage.CREATED;
    }

    @Override
    protected void onStart() {
        super.onStart();
        lifecycleTracker.currentState = LifecycleStage.STARTED;
        if (fragmentHost != null) {
            fragmentHost.mStateSaved = false;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        lifecycleTracker.currentState = LifecycleStage.RESUMED;
        if (fragmentHost != null) {
            fragmentHost.mStateSaved = false;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        lifecycleTracker.currentState = LifecycleStage.STARTED;
    }

    @Override
    protected void onStop() {
        super.onStop();
        lifecycleTracker.currentState = LifecycleStage.CREATED;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only the flag changes: unlike AndroidX, no fragment state is saved into outState here,
        // and onCreate restores none.
        if (fragmentHost != null) {
            fragmentHost.mStateSaved = true;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (fragmentHost != null) {
            fragmentHost.destroyAll();
        }
        lifecycleTracker.currentState = LifecycleStage.DESTROYED;
    }

    /** The last registered enabled callback takes the press; with none, the activity finishes. */
    @Override
    public void onBackPressed() {
        if (!dispatcher.dispatch()) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (!resultRegistry.dispatchResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }
}
