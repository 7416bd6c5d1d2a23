/*
 * Drives MainScreen under Robolectric. Each test builds the activity, advances the main looper's
 * clock so its delayed work runs, then checks views, what SettingsHelper saved, and the intents
 * the screen started. presave and prefs write the same preferences store the screen loads from, so
 * a test can lay down launch history before launching. resetProcessState clears the static values
 * the tests set and count through.
 */
package com.renlara.madalmusic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ToggleButton;

import com.google.firebase.analytics.FirebaseAnalytics;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import unnamed.AdConsentManager;
import unnamed.AdSettings;
import unnamed.AppUpdater;
import unnamed.ReviewClient;
import unnamed.SessionTaskHolder;
import unnamed.SettingsHelper;
import unnamed.UpdateManagerFactory;
import unnamed.UsageSettings;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    /**
     * Milliseconds in a day, 24 × 60 × 60 × 1000, for first-open times set days in the past.
     */
    private static final long DAY = 86_400_000L;
    /**
     * The last built activity, kept so a test can drive the rest of its lifecycle.
     */
    private ActivityController<MainScreen> controller;

    /**
     * These fields are static, so without this reset an available update, a review count or the
     * ads flag left by one test would carry into the next.
     */
    @Before
    public void resetProcessState() {
        UpdateManagerFactory.instance = null;
        AdConsentManager.instance = null;
        FirebaseAnalytics.instance = null;
        AppUpdater.setAvailableUpdate(0);
        AdSettings.adsEnabled = false;
        ReviewClient.flowsLaunched = 0;
    }

    /** Launches the screen and lets its delayed start (the settings load after 2000 ms) run. */
    private MainScreen launch() {
        controller = Robolectric.buildActivity(MainScreen.class).setup();
        // 2100 leaves a 100 ms margin past the 2000 ms delay.
        idle(2100);
        return controller.get();
    }

    private static void idle(long ms) {
        // Advances the main looper's clock by ms, running the tasks posted or delayed up to then.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences(SettingsHelper.STORE_NAME, Context.MODE_PRIVATE);
    }

    private static UsageSettings saved() {
        return new SettingsHelper(RuntimeEnvironment.getApplication()).read();
    }

    private static void presave(int launches, long firstOpen, boolean promptDone) {
        // commit writes synchronously, so the values are in the store before the next launch reads
        // them. Counts are those saved by the previous launch, so 2 makes the coming launch the
        // third.
        prefs().edit().putInt("launchCount", launches).putLong("firstOpenTime", firstOpen).putBoolean("ratePromptDone", promptDone).commit();
    }

    /**
     * Depth-first search for the first Button showing exactly text. isShown leaves out buttons in
     * a hidden or dismissed bar, which is how m10 tells that the RESTART bar has gone.
     */
    private static Button find(View view, String text) {
        if (view instanceof Button && text.contentEquals(((Button) view).getText()) && view.isShown()) {
            return (Button) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                Button found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void m1_startShowsScreenThenHidesProgressAndFadesInBackground() {
        // Only create runs at first, so the progress indicator is seen before the delayed start.
        controller = Robolectric.buildActivity(MainScreen.class).create();
        MainScreen screen = controller.get();
        assertEquals(View.VISIBLE, screen.progressIndicator.getVisibility());
        controller.start().postCreate(null).resume().visible();
        // 3500 ms covers the 2000 ms load with room for the fade; alpha 255 shows the fade reached
        // full opacity.
        idle(3500);
        assertEquals(View.GONE, screen.progressIndicator.getVisibility());
        assertNotNull(screen.imageView.getDrawable());
        assertEquals(255, screen.imageView.getImageAlpha());
        assertTrue(screen.isReady);
    }

    @Test
    public void m2_savedSettingsLoadCountsLaunchAndSavesBack() {
        // With an empty store this is launch 1 and first-open time is now, within a minute. Set 1
        // is the default pick, and the review button stays hidden.
        MainScreen screen = launch();
        assertEquals(1, screen.launchCount);
        assertEquals(1, saved().launchCount.intValue());
        assertEquals(1, saved().sessionCount.intValue());
        assertTrue(Math.abs(saved().firstOpenTime - System.currentTimeMillis()) < 60_000);
        assertTrue(((ToggleButton) screen.findViewById(R.id.buttonset1)).isChecked());
        assertEquals(View.VISIBLE, screen.enableInSettingButton.getVisibility());
        assertEquals(View.GONE, screen.reviewButton.getVisibility());
    }

    @Test
    public void m3_m4_chosenSetAndSwitchComeBackOnNextLaunch() {
        MainScreen first = launch();
        first.findViewById(R.id.buttonset3).performClick();
        first.touchRecordSwitch.performClick();
        assertEquals(3, first.selectedButtonIndex);
        assertTrue(first.touchRecordEnabled);
        // The choices are saved at the click, before any relaunch: set 3 as savedCount and the
        // switch as optionEnabled.
        assertEquals(3, saved().savedCount.intValue());
        assertTrue(saved().optionEnabled);

        // The store persists within a test, so the second launch reads those choices back and
        // counts launch 2.
        MainScreen second = launch();
        assertTrue(((ToggleButton) second.findViewById(R.id.buttonset3)).isChecked());
        assertTrue(second.touchRecordSwitch.isChecked());
        assertEquals(2, second.launchCount);
    }

    @Test
    public void m5_m6_playAndComposeOpenDrumScreen() {
        MainScreen screen = launch();
        screen.playButton.performClick();
        // getNextStartedActivity hands back intents in start order: Play's has TYPE false, then
        // Compose's has TYPE true.
        Intent play = shadowOf(screen).getNextStartedActivity();
        assertEquals(AnotherMadalActivity.class.getName(), play.getComponent().getClassName());
        assertFalse(play.getBooleanExtra("TYPE", true));
        screen.composeButton.performClick();
        assertTrue(shadowOf(screen).getNextStartedActivity().getBooleanExtra("TYPE", false));
    }

    @Test
    public void m7_ratePromptOnThirdLaunchRunsReviewOnce() {
        // Two saved launches and a first open four days ago make this the third launch past the
        // two-day mark, so the prompt shows.
        presave(2, System.currentTimeMillis() - 4 * DAY, false);
        MainScreen screen = launch();
        assertEquals(View.VISIBLE, screen.reviewButton.getVisibility());
        // Three days passed: the in-app review is asked at once, and recorded.
        assertEquals(1, ReviewClient.flowsLaunched);
        assertTrue(saved().reviewRequested);

        screen.reviewButton.performClick();
        // Idling 10 ms lets whatever the click posted run; after that the prompt is hidden and
        // marked done.
        idle(10);
        assertEquals(View.GONE, screen.reviewButton.getVisibility());
        assertEquals(2, ReviewClient.flowsLaunched);
        assertTrue(saved().ratePromptDone);
    }

    @Test
    public void m8_shareSendsStoreLink() {
        MainScreen screen = launch();
        screen.shareButton.performClick();
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("id=com.renlara.madalmusic"));
    }

    @Test
    public void m9_enableInSettingsOpensAppPageAndStaysHidden() {
        MainScreen screen = launch();
        screen.enableInSettingButton.performClick();
        Intent intent = shadowOf(screen).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, intent.getAction());
        assertEquals("package:com.renlara.madalmusic", intent.getDataString());
        // A fresh launch still hides the button, so the click is kept in saved state.
        assertEquals(View.GONE, launch().enableInSettingButton.getVisibility());
    }

    @Test
    public void m10_downloadedUpdateShowsRestartThatCompletesIt() {
        // With an update available, launch starts the update flow for a result and shows a RESTART
        // bar; clicking it completes the update once and removes the bar.
        AppUpdater.setAvailableUpdate(7);
        MainScreen screen = launch();
        assertNotNull(shadowOf(screen).getNextStartedActivityForResult());
        Button restart = find(screen.getWindow().getDecorView(), "RESTART");
        assertNotNull(restart);
        restart.performClick();
        assertEquals(1, screen.appUpdateManager.completedUpdates);
        assertNull(find(screen.getWindow().getDecorView(), "RESTART"));
    }

    @Test
    public void m10_noUpdateNoFlowNoSnackbar() {
        MainScreen screen = launch();
        assertNull(shadowOf(screen).getNextStartedActivityForResult());
        assertNull(find(screen.getWindow().getDecorView(), "RESTART"));
    }

    @Test
    public void m11_consentNotRequiredStartsAdsWithoutFill() throws InterruptedException {
        MainScreen screen = launch();
        // Real sleeps give work on other threads time, and each idle runs what that work posted.
        // This repeats up to 200 rounds, about 2 s, until the ad view is set.
        for (int i = 0; i < 200 && screen.adView == null; i++) {
            Thread.sleep(10);
            idle(10);
        }
        assertTrue(AdSettings.adsEnabled);
        // The banner must be the container's first child.
        assertEquals(screen.adView, screen.adViewContainer.getChildAt(0));
    }

    @Test
    public void m12_backHidesRatePromptFirstThenCloses() {
        // Two days and one minute ago is just past the two-day limit, so the prompt shows. The
        // first back only hides it; the second finishes the screen.
        presave(2, System.currentTimeMillis() - 2 * DAY - 60_000, false);
        MainScreen screen = launch();
        assertEquals(View.VISIBLE, screen.reviewButton.getVisibility());
        screen.onBackPressed();
        assertEquals(View.GONE, screen.reviewButton.getVisibility());
        assertFalse(screen.isFinishing());
        screen.onBackPressed();
        assertTrue(screen.isFinishing());
        // Ends the activity's lifecycle after finish was requested.
        controller.pause().stop().destroy();
    }

    @Test
    public void ratePromptRule_everyThirdLaunchTwoDaysAfterFirstOpenUntilDone() {
        long now = System.currentTimeMillis();
        // Each presave overwrites the last, and each launch adds one. 1 saved makes launch 2, not
        // a third; 2 with one day makes launch 3 but too early; 5 makes launch 6, a third launch,
        // but the prompt is already done.
        presave(1, now - 10 * DAY, false); // second launch
        assertEquals(View.GONE, launch().reviewButton.getVisibility());
        presave(2, now - DAY, false); // third launch, too early
        assertEquals(View.GONE, launch().reviewButton.getVisibility());
        presave(5, now - 10 * DAY, true); // sixth launch, prompt already done
        assertEquals(View.GONE, launch().reviewButton.getVisibility());
    }

    @Test
    public void countingRule_launchOncePerScreenSessionEveryLoadFirstOpenKept() {
        prefs().edit().putInt("launchCount", 10).putInt("sessionCount", 20).putLong("firstOpenTime", 1000L).commit();
        MainScreen screen = launch();
        assertEquals(11, screen.launchCount);
        assertEquals(21, screen.sessionCount);
        assertEquals(1000L, screen.firstOpenTime);
        // 10 saved launches plus this one make 11, more than 10, so the usergood user property
        // carries that text.
        assertEquals("opened app more than 10 times", FirebaseAnalytics.getInstance(screen).engine.userProperties.get("usergood"));
        // A second load on the same screen counts a session but not another launch.
        new SessionTaskHolder(25, screen).applySettings(new UsageSettings(null, null, null, null, null, null, null, null, null, null, null));
        // The launch count stays at 11 while the session count rises from 21 to 22.
        assertEquals(11, saved().launchCount.intValue());
        assertEquals(22, saved().sessionCount.intValue());
        // A first-open time at or below 500 ms is taken as unset.
        prefs().edit().putLong("firstOpenTime", 500L).commit();
        // With 500 stored, a new launch records a fresh first-open time above it.
        assertTrue(launch().firstOpenTime > 500L);
    }

    @Test
    public void failedLoad_onlySetsUpViewsAndHidesProgress() {
        // A string under launchCount makes the load fail. The screen keeps launchCount at 0 but
        // still hides the progress indicator.
        prefs().edit().putString("launchCount", "not a number").commit();
        MainScreen screen = launch();
        assertEquals(0, screen.launchCount);
        assertEquals(View.GONE, screen.progressIndicator.getVisibility());
    }
}
