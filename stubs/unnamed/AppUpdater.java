// Stand-in for Play's AppUpdateManager: answers 'no update' unless a test sets one with setAvailableUpdate; the flexible
// flow then downloads at once and reports DOWNLOADED to the registered listeners; completeUpdate records completion.
package unnamed;

import android.content.Context;
import android.content.Intent;

public final class AppUpdater {
    public static int availableVersionCode;

    public final ListenerRegistry registry = new ListenerRegistry();
    public int installStatus;
    public int completedUpdates;

    public AppUpdater(Context context) {
    }

    /** Test hook: a version code above 0 makes the next checks report that update as available. */
    public static void setAvailableUpdate(int versionCode) {
        availableVersionCode = versionCode;
    }

    public PendingTask fetchUpdateInfo() {
        int availability = availableVersionCode > 0 && this.completedUpdates == 0
                ? UpdateInfo.UPDATE_AVAILABLE : UpdateInfo.UPDATE_NOT_AVAILABLE;
        return new PendingTask(new UpdateInfo(availability, this.installStatus, availableVersionCode), null);
    }

    public boolean startUpdateFlowForResult(UpdateInfo info, ResultLauncher launcher, int updateType) {
        if (!info.isUpdateTypeAllowed(updateType)) {
            return false;
        }
        launcher.launch(new Intent("com.google.android.play.core.update.FLEXIBLE_UPDATE"));
        this.installStatus = UpdateInfo.DOWNLOADED;
        MainThreadExecutors.MAIN.execute(() -> this.registry.notifyState(UpdateInfo.DOWNLOADED));
        return true;
    }

    /**
     * Play's completeUpdate restarts the app to install; this only counts the call and clears
     * installStatus.
     */
    public PendingTask completeUpdate() {
        this.completedUpdates++;
        this.installStatus = 0;
        return new PendingTask(null, null);
    }
}
