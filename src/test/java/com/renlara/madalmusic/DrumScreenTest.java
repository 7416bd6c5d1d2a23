/*
 * Robolectric tests of the drum screen. Most tests write the saved settings, open the screen as
 * Play does and wait for its audio threads to load. They then drive pads and buttons and check LED
 * colours, the shared counter text, and which tones appear in the output mix.
 */
package com.renlara.madalmusic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.renlara.madalmusic.utils.StoredResources.*;

import android.content.Intent;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowInsets;
import android.widget.ImageView;

import com.renlara.madalmusic.utils.AudioID;
import com.renlara.madalmusic.views.LedLightView;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import unnamed.SettingsHelper;
import unnamed.UsageSettings;

/** The drum screen as the main screen's Play opens it, then the rules they rest on. */
@RunWith(RobolectricTestRunner.class)
public class DrumScreenTest {

    /** Saves set and switch as the main screen does, then opens the drum screen as Play does (TYPE false). */
    private static ActivityController<AnotherMadalActivity> open(int set) {
        // The set goes into savedCount and the switch stays off, so the activity reads a known
        // store rather than empty defaults.
        new SettingsHelper(RuntimeEnvironment.getApplication()).save(
                new UsageSettings(1, 1, set, false, false, false, false, 1000L, false, 0L, 0));
        Intent play = new Intent(RuntimeEnvironment.getApplication(), AnotherMadalActivity.class).putExtra("TYPE", false);
        // setup runs create, start and resume, so loading begins as it would on a device.
        ActivityController<AnotherMadalActivity> controller = Robolectric.buildActivity(AnotherMadalActivity.class, play).setup();
        AnotherMadalActivity activity = controller.get();
        // The zones and the loaded flag are set from other threads, so the test polls instead of
        // idling once.
        waitFor(() -> activity.leftZone != null && activity.rightZone != null && activity.soundsLoaded);
        return controller;
    }

    private static void waitFor(BooleanSupplier condition) {
        // A 10 s wall-clock deadline applies. Each pass drains the main looper, then sleeps 5 ms
        // so the audio threads can run.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            sleep(5);
        }
    }

    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    private static void tap(View pad, boolean centre) {
        // A centre tap lands at the pad's middle. Otherwise the touch lands at (1, 1), the
        // top-left corner, which lies outside the hit circle and plays the rim.
        touch(pad, centre ? pad.getWidth() / 2f : 1f, centre ? pad.getHeight() / 2f : 1f);
    }

    private static void touch(View pad, float x, float y) {
        // Only ACTION_DOWN is sent, since SoundTrigger acts on nothing else.
        MotionEvent down = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0);
        pad.dispatchTouchEvent(down);
        down.recycle();
        sleep(250); // the device stand-in mixes in real time; each sample lasts 0.2 s
    }

    private static int ledColor(LedLightView led) {
        // The shadow canvas records draw calls, so the colour of the first circle the LED draws
        // can be read back.
        Canvas canvas = new Canvas();
        led.draw(canvas);
        return shadowOf(canvas).getDrawnCircle(0).paint.getColor();
    }

    /** Pauses (stream torn down, the device stand-in writes its mix) and checks heard tones against silent ones. */
    private static void assertHeard(ActivityController<AnotherMadalActivity> controller, double[] heard, double[] silent) throws Exception {
        controller.pause();
        // Heard.mix fills rate[0], and level takes it together with the mix.
        int[] rate = new int[1];
        double[] mix = Heard.mix(rate);
        // Starting at 1 sets a floor: every heard tone must beat 4 times the loudest silent tone,
        // and never less than 4. For example, silent levels of 0.5 and 3 require more than 12.
        double loudestSilent = 1;
        for (double frequency : silent) {
            loudestSilent = Math.max(loudestSilent, Heard.level(mix, rate[0], frequency));
        }
        for (double frequency : heard) {
            assertTrue("tone " + frequency + " Hz", Heard.level(mix, rate[0], frequency) > 4 * loudestSilent);
        }
    }

    @Test
    public void opensWithBarsHiddenBackgroundAndPadsFadingIn() {
        AnotherMadalActivity activity = open(0).get();
        // The root insets report bar visibility, so both bars hidden shows the screen went full
        // screen.
        WindowInsets insets = activity.getWindow().getDecorView().getRootWindowInsets();
        assertTrue(!insets.isVisible(WindowInsets.Type.statusBars()) && !insets.isVisible(WindowInsets.Type.navigationBars()));
        assertNotNull(((ImageView) activity.findViewById(R.id.imgbackground)).getDrawable());
        View[] pads = {activity.leftView, activity.leftHitView, activity.leftRimView,
                activity.rightView, activity.rightHitView, activity.rightRimView};
        // Alpha 0 right after opening shows the fade has not run yet; only the first pad is
        // checked here.
        assertEquals(0f, pads[0].getAlpha(), 0f);
        // 2100 ms of virtual time covers the fade's 1000 ms animation plus any delay before it is
        // posted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        for (View pad : pads) {
            assertEquals(1f, pad.getAlpha(), 0f);
            assertNotNull(pad.getBackground());
        }
    }

    @Test
    public void savedSetLoadsAndPadTapsPlayTheirSlotsFlashAndCount() throws Exception {
        ActivityController<AnotherMadalActivity> controller = open(2);
        AnotherMadalActivity activity = controller.get();
        // Set 2 comes from savedCount in the store, not from the intent.
        assertEquals(2, activity.currentSetId);
        assertTrue(activity.drumsPlaying);
        int leftColor = ledColor(activity.leftLed);
        int rightColor = ledColor(activity.rightLed);
        // Right centre, right rim, left centre, left rim: with set 2 these play slots 0, 1, 3 and
        // 4.
        tap(activity.rightView, true);
        tap(activity.rightView, false);
        tap(activity.leftView, true);
        tap(activity.leftView, false);
        shadowOf(Looper.getMainLooper()).idle();
        assertNotEquals(leftColor, ledColor(activity.leftLed));
        assertNotEquals(rightColor, ledColor(activity.rightLed));
        // The semitone text doubles as the hit counter, so two hits per side read "2".
        assertEquals("2", activity.leftSemitoneText.getText().toString());
        assertEquals("2", activity.rightSemitoneText.getText().toString());
        // One reset is pending at a time: the last tap's side (left) resets 400 ms later.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertEquals("0", activity.leftSemitoneText.getText().toString());
        // Set 2: slots 0, 1, 3, 4 hold tak_base, tang, kha, dhintwo; the mute slots (dhang) and other sets stay silent.
        assertHeard(controller,
                new double[]{Heard.tone(R.raw.tak_base), Heard.tone(R.raw.tang), Heard.tone(R.raw.kha), Heard.tone(R.raw.dhintwo)},
                new double[]{Heard.tone(R.raw.dhang), Heard.tone(R.raw.two_right), Heard.tone(R.raw.one_left)});
    }

    @Test
    public void semitoneButtonsMoveThatDrumsPitch() throws Exception {
        ActivityController<AnotherMadalActivity> controller = open(2);
        AnotherMadalActivity activity = controller.get();
        // Two right ups give +2 and one left down gives -1. A shift multiplies the frequency by
        // 2^(n/12), so the right tone is expected at about 1.1225 times its base and the left at
        // about 0.9439 times.
        activity.rightUpButton.performClick();
        activity.rightUpButton.performClick();
        activity.leftDownButton.performClick();
        assertEquals("2", activity.rightSemitoneText.getText().toString());
        assertEquals("-1", activity.leftSemitoneText.getText().toString());
        tap(activity.rightView, true);
        tap(activity.leftView, true);
        double right = Heard.tone(R.raw.tak_base);
        double left = Heard.tone(R.raw.kha);
        // The unshifted base tones are the silent ones, so a shift that did not reach the slots
        // fails the test.
        assertHeard(controller, new double[]{right * Math.pow(2, 2 / 12.0), left * Math.pow(2, -1 / 12.0)},
                new double[]{right, left});
        // Two downs bring the right count back from 2 to 0, because up and down steps change the
        // same tag.
        activity.rightDownButton.performClick();
        activity.rightDownButton.performClick();
        activity.leftUpButton.performClick();
        assertEquals("0", activity.rightSemitoneText.getText().toString());
    }

    @Test
    public void pauseAndStopTearDownAndTheNextResumeReloadsTheSavedSet() throws Exception {
        ActivityController<AnotherMadalActivity> controller = open(2);
        AnotherMadalActivity activity = controller.get();
        // Pause stops playback but keeps the samples; stop then unloads them.
        controller.pause();
        assertTrue(!activity.drumsPlaying && activity.soundsLoaded);
        controller.stop();
        assertTrue(!activity.soundsLoaded);
        // Only savedCount is non-null, so the other saved keys stay as open wrote them, and the
        // next resume loads set 4.
        new SettingsHelper(activity).save(new UsageSettings(null, null, 4, null, null, null, null, null, null, null, null));
        controller.restart().start().resume();
        waitFor(() -> activity.soundsLoaded && activity.currentSetId == 4);
        // Set 4's right centre slot holds tangopen, while tak_base belonged to set 2 and must not
        // sound.
        tap(activity.rightView, true);
        // Each resume's two audio threads end once they have made the pads' zones.
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            // join waits up to 2 s for each thread, and a thread still alive after that fails the
            // test under its name.
            if (thread.getName().startsWith("SchedulerSample-")) {
                thread.join(2000);
                assertFalse(thread.getName(), thread.isAlive());
            }
        }
        assertHeard(controller, new double[]{Heard.tone(R.raw.tangopen)}, new double[]{Heard.tone(R.raw.tak_base)});
    }

    @Test
    public void centreTouchInsideTheHitCircleRimOutsideAndNoneBeforeLayout() throws Exception {
        ActivityController<AnotherMadalActivity> controller = open(2);
        AnotherMadalActivity activity = controller.get();
        // The hit circle: the pad's middle, radius a quarter of its smaller side.
        View pad = activity.rightView;
        // x is the right edge of the circle on the horizontal centre line. So x + 1 falls just
        // outside it on the right pad (rim), and x - 1 falls just inside it on the left pad, which
        // is measured with the right pad's size.
        float x = pad.getWidth() / 2f + Math.min(pad.getWidth(), pad.getHeight()) / 4f;
        touch(pad, x + 1, pad.getHeight() / 2f);
        touch(activity.leftView, x - 1, pad.getHeight() / 2f);
        // A later resize keeps the first circle: the new middle is a rim hit.
        pad.layout(0, 0, pad.getWidth() * 4, pad.getHeight() * 4);
        touch(pad, pad.getWidth() / 2f, pad.getHeight() / 2f);
        // A pad view not laid out yet plays nothing.
        View unlaid = new View(activity);
        // A new view measures 0 by 0 until it is laid out. With leftZone as its listener, a touch
        // on it must play nothing.
        unlaid.setOnTouchListener(activity.leftZone);
        touch(unlaid, 0, 0);
        // Set 2: right rim tang, left centre kha; not right centre tak_base nor left rim dhintwo.
        assertHeard(controller, new double[]{Heard.tone(R.raw.tang), Heard.tone(R.raw.kha)},
                new double[]{Heard.tone(R.raw.tak_base), Heard.tone(R.raw.dhintwo)});
    }

    @Test
    public void loadSoundSetMapsEachSetToItsSamplesAndUnknownSetsToTheDefault() {
        // Only create runs, so no resume starts the audio threads, and loadSoundSet is called
        // directly for each side.
        AnotherMadalActivity activity = Robolectric.buildActivity(AnotherMadalActivity.class, new Intent()).create().get();
        // Each row holds the set id, then right open, close and mute, then left open, close and
        // mute. Row 7 is an unknown set and expects set 0's samples.
        Object[][] sets = {
                {0, two_right, four_right, mute, one_left, three_left, mute},
                {1, smallmiddleg, smallmiddleouterg, smallmuteg, bigmiddlleg, bigmiddleouter, bigrimmuteg},
                {2, tak_base, tang, dhang, kha, dhintwo, dhang},
                {3, smallmiddle2g, smallmiddleouter2g, small4mutec, bigmiddle1g, bigmiddleouter1g, big4mutec},
                {4, tangopen, tangclose, mutesounddb, dhinopen, dhinclose, mutesounddb},
                {5, tangopen_v, tangclose_v, mute_r_v, dhinopen_v, dhinclose_v, mute_l_v},
                {7, two_right, four_right, mute, one_left, three_left, mute}};
        for (Object[] set : sets) {
            activity.currentSetId = (Integer) set[0];
            // Side 8 loads the right drum into slots 0 to 2, and side 9 loads the left drum into
            // slots 3 to 5.
            activity.loadSoundSet(8);
            activity.loadSoundSet(9);
            Object[] loaded = {activity.rightOpenAudio, activity.rightCloseAudio, activity.rightMuteAudio,
                    activity.leftOpenAudio, activity.leftCloseAudio, activity.leftMuteAudio};
            for (int slot = 0; slot < 6; slot++) {
                AudioID id = (AudioID) loaded[slot];
                assertEquals(set[slot + 1], id.getStoredResources());
                assertEquals((Integer) slot, id.getAudioInt());
                assertEquals(slot < 3 ? 8 : 9, id.getSide());
                assertEquals(set[0], id.getSetId());
                // touchIdMap keys join side and slot; for example, side 8 slot 1 is "8_1".
                assertEquals(id, activity.touchIdMap.get(id.getSide() + "_" + slot));
            }
        }
        // Set 2 loads dhang into slots 2 and 5: the map keeps the last one.
        activity.currentSetId = 2;
        activity.loadSoundSet(8);
        activity.loadSoundSet(9);
        // The left side loads after the right, so dhang's last slot is 5, not 2.
        assertEquals(5, activity.resourceIdMap.get(R.raw.dhang));
    }
}
