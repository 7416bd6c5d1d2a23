/*
 * Runs one of two start-up jobs for the main screen, chosen by kind. Kind 0 builds the screen's
 * SettingsHelper before reading, so the listeners that save later already have a store. Every
 * other kind runs twice: first off the main thread, then reposted to it.
 */
package unnamed;

import android.os.Looper;
import android.util.Log;

import com.renlara.madalmusic.MainScreen;

/**
 * Kind 0 (main thread, 2000 ms after onCreate): loads the saved settings and hands them to
 * SessionTaskHolder.applySettings; a failed load goes to onRefresh, which only sets up the views.
 * Kind 1 (own thread): starts the ads SDK, then on the main thread puts a banner into the ad
 * container and marks the ads enabled for the drum screen.
 */
public final class ScreenTask implements Runnable {
    public final MainScreen screen;
    public final int kind;

    public ScreenTask(MainScreen screen, int kind) {
        this.screen = screen;
        this.kind = kind;
    }

    @Override
    public void run() {
        MainScreen screen = this.screen;
        switch (this.kind) {
            case 0:
                screen.settingsHelper = new SettingsHelper(screen);
                UsageSettings saved;
                try {
                    saved = screen.settingsHelper.read();
                } catch (RuntimeException e) {
                    Log.w("MainScreen", "Saved settings could not be read", e);
                    new SessionTaskHolder(25, screen).onRefresh();
                    return;
                }
                new SessionTaskHolder(25, screen).applySettings(saved);
                return;
            default:
                // On the first pass the SDK starts off the main thread and this same runnable is
                // posted to the UI thread. There the check fails, so the banner part runs.
                if (Looper.myLooper() != Looper.getMainLooper()) {
                    BannerHelper.initialize(screen.getApplicationContext());
                    screen.runOnUiThread(this);
                    return;
                }
                if (screen.isDestroyed()) {
                    return;
                }
                AdSettings.adsEnabled = true;
                screen.adsEnabled = true;
                screen.adView = new BannerView(screen);
                // Clearing the container first keeps exactly one banner in it if this part runs
                // again.
                screen.adViewContainer.removeAllViews();
                screen.adViewContainer.addView(screen.adView);
                screen.bannerHelper = new BannerHelper();
                screen.adView.loadAd(screen.bannerHelper);
                return;
        }
    }
}
