package unnamed;

import android.app.Activity;
import android.util.Log;

import com.renlara.madalmusic.MainScreen;

/**
 * Main-screen callbacks by kind: 0 consent gathering complete (starts the ads once consent allows
 * them), 1 the update check on resume (a downloaded update shows the RESTART snackbar), 2 the update
 * check on create (an available flexible update starts its flow), 3 the update flow's activity result.
 */
public final class ScreenCallback implements SuccessListener, ResultCallback {
    public final MainScreen screen;
    public final int kind;

    public ScreenCallback(MainScreen screen, int kind) {
        this.screen = screen;
        this.kind = kind;
    }

    /** Kind 0; error is null when gathering succeeded. */
    public void onConsentGathered(String error) {
        if (error != null) {
            Log.w("MainScreen", "Consent: " + error);
        }
        // Same guard as onCreate: the ads start at most once per activity instance.
        if (this.screen.consentManager.consentState.canRequestAds()
                && !this.screen.adsStartRequested.getAndSet(true)) {
            new Thread(new ScreenTask(this.screen, 1)).start();
        }
    }

    @Override
    public void onSuccess(Object obj) {
        UpdateInfo info = (UpdateInfo) obj;
        switch (this.kind) {
            case 1:
                if (info.installStatus == UpdateInfo.DOWNLOADED) {
                    UpdateStateListener.showOnce(this.screen);
                }
                return;
            case 2:
                if (info.updateAvailability == UpdateInfo.UPDATE_AVAILABLE && info.isUpdateTypeAllowed(UpdateInfo.FLEXIBLE)) {
                    Log.d("MainScreen", "Update available: " + info.availableVersionCode);
                    this.screen.appUpdateManager.startUpdateFlowForResult(info, this.screen.updateLauncher, UpdateInfo.FLEXIBLE);
                } else {
                    Log.d("MainScreen", "No update available.");
                }
                return;
            default:
                return;
        }
    }

    /** Kind 3: a flexible flow the user declined or that failed only logs; the next launch asks again. */
    @Override
    public void onFragmentResult(Object obj) {
        ActivityOutcome outcome = (ActivityOutcome) obj;
        if (outcome.resultCode != Activity.RESULT_OK) {
            Log.w("MainScreen", "Update flow failed! Result code: " + outcome.resultCode);
        }
    }
}
