/*
 * Tests the drum screen's recording panel under Robolectric. The screen is opened the way
 * MainScreen's Compose button opens it, with or without the microphone permission. Recordings are
 * then listed, picked, recorded, played and shared in the app's external music folder. settle
 * waits for work on the activity's and fragment's executors by alternating empty executor tasks
 * with main looper idles. Touch logs are checked by ear: heard pauses the screen so its audio
 * output is complete, and Heard finds when each drum sample's tone starts in it. Two shadows make
 * MediaRecorder fail at setup or at stop.
 */
package com.renlara.madalmusic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.OpenableColumns;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renlara.madalmusic.utils.AudioID;
import com.renlara.madalmusic.utils.StoredResources;
import com.renlara.madalmusic.utils.TouchEvent;
import com.renlara.madalmusic.utils.TouchRecorder;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaRecorder;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import unnamed.SettingsHelper;
import unnamed.UsageSettings;

@RunWith(RobolectricTestRunner.class)
public class RecordingModeTest {

    /**
     * The test application, whose permissions and external folders the tests set.
     */
    private Application app;
    /**
     * The first external music folder, where the app lists and writes recordings; it is emptied
     * before each test.
     */
    private File music;
    /**
     * Controller of the last opened drum screen, kept so heard can pause it.
     */
    private ActivityController<AnotherMadalActivity> drum;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Storage is marked mounted so the external folders are there to use.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        music = app.getExternalFilesDirs(Environment.DIRECTORY_MUSIC)[0];
        music.mkdirs();
        // Files left by an earlier test would otherwise show in the next test's list.
        for (File f : music.listFiles()) {
            f.delete();
        }
        // These paths are static on the activity and outlive a test, so they are cleared along
        // with the folder.
        AnotherMadalActivity.recordingPath = null;
        AnotherMadalActivity.touchLogPath = null;
    }

    private File file(String name, String text) throws Exception {
        File f = new File(music, name);
        // The content is plain text; play lengths come from ShadowMediaPlayer media info, not from
        // the file.
        Files.write(f.toPath(), text.getBytes(StandardCharsets.UTF_8));
        return f;
    }

    private void saveTouchSwitch(boolean on) {
        // Only the sixth field varies; touchLogReplaysSameSlotsAndGaps shows true there turning on
        // the screen's touchLogging.
        new SettingsHelper(app).save(new UsageSettings(1, 1, 0, false, false, on, false, 0L, false, 0L, 0));
    }

    /** The drum screen as the main screen's Compose button opens it (extra TYPE true). */
    private AnotherMadalActivity open(boolean grant) throws Exception {
        // The grant comes before the screens are built, so the check on opening sees it.
        if (grant) {
            shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        }
        MainScreen main = Robolectric.buildActivity(MainScreen.class).setup().get();
        // Runs the main screen's tasks that are due now, before Compose is clicked.
        shadowOf(Looper.getMainLooper()).idle();
        main.composeButton.performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertTrue(intent.getBooleanExtra("TYPE", false));
        // setup takes the drum screen through create, start, resume and visible with the Compose
        // intent.
        drum = Robolectric.buildActivity(AnotherMadalActivity.class, intent).setup();
        settle(drum.get());
        return drum.get();
    }

    /** Lets the activity's and the fragment's executors and the main thread run dry. */
    private void settle(AnotherMadalActivity a) throws Exception {
        for (int i = 0; i < 4; i++) {
            // get waits up to 10 s for an empty task to run, so work queued ahead of it has been
            // taken up. Four rounds cover work that posts to the main thread, which then queues
            // more.
            a.executor.submit(() -> { }).get(10, TimeUnit.SECONDS);
            RecordedFilesFragment f = a.recordedFilesFragment;
            // A missing or shut-down fragment executor is skipped, because submitting to a
            // shut-down executor is rejected.
            if (f != null && f.executor != null && !f.executor.isShutdown()) {
                f.executor.submit(() -> { }).get(10, TimeUnit.SECONDS);
            }
            // The short real sleep lets other threads post their results before the main looper is
            // idled.
            Thread.sleep(30);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private List<String> rows(RecordedFilesFragment f) {
        List<String> names = new ArrayList<>();
        // Names come in RecyclerView child order, so only rows that are laid out appear.
        for (int i = 0; i < f.recyclerView.getChildCount(); i++) {
            names.add(((TextView) f.recyclerView.getChildAt(i).findViewById(R.id.recording_name)).getText().toString());
        }
        return names;
    }

    private View row(RecordedFilesFragment f, String name) {
        // A name that is not listed gives index -1 and so no row.
        return f.recyclerView.getChildAt(rows(f).indexOf(name));
    }

    private static boolean showsText(View v, String text) {
        // Like MainScreenTest.find, but for any shown TextView; used to see the permission notice.
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText()) && v.isShown()) {
            return true;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (showsText(((ViewGroup) v).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static void tap(View pad, boolean centre) {
        // Taps the centre, or one pixel in from the top-left corner, so one pad can give two
        // slots, as the touch-log test shows.
        float x = centre ? pad.getWidth() / 2f : 1f;
        float y = centre ? pad.getHeight() / 2f : 1f;
        // Only ACTION_DOWN is sent, and the event goes back to the pool after dispatch.
        MotionEvent down = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0);
        pad.dispatchTouchEvent(down);
        down.recycle();
    }

    /** Pauses the drum screen (its stream torn down) and gives the starts of the samples' tones in what it played. */
    private List<long[]> heard(int... rawIds) throws Exception {
        Thread.sleep(250); // the device stand-in mixes in real time; each sample lasts 0.2 s
        // Pausing tears the stream down, which the WAV at MADAL_AUDIO_OUT needs before Heard reads
        // it.
        drum.pause();
        double[] tones = new double[rawIds.length];
        for (int i = 0; i < rawIds.length; i++) {
            // Each sample's pitch is measured from its raw resource, so hit indices follow the
            // order of rawIds.
            tones[i] = Heard.tone(rawIds[i]);
        }
        int[] rate = new int[1];
        return Heard.onsets(Heard.mix(rate), rate[0], tones);
    }

    /** Each hit's sample (by its index in heard's list), then the gaps between the hits, within 80 ms. */
    private static void assertHits(List<long[]> hits, List<Long> samples, List<Long> gaps) {
        List<Long> heard = new ArrayList<>();
        for (long[] hit : hits) {
            heard.add(hit[0]);
        }
        // Sample indices must match exactly, in order.
        assertEquals(samples, heard);
        for (int i = 1; i < hits.size(); i++) {
            long gap = hits.get(i)[1] - hits.get(i - 1)[1];
            // Each gap must be within 80 ms of its expected gap. With expected gaps 150 and 250,
            // hits at 0, 170 and 430 ms pass (gaps 170 and 260). gaps needs one entry fewer than
            // hits.
            assertTrue("gap " + gap + " vs " + gaps.get(i - 1), Math.abs(gap - gaps.get(i - 1)) < 80);
        }
    }

    // Granted -> the recordings panel under its tag; no microphone -> the request and the notice.
    @Test
    public void permissionGrantedShowsPanel() throws Exception {
        // With the microphone granted, the panel fragment is added under the RECORDINGWIDGET tag
        // and the music folder exists.
        AnotherMadalActivity a = open(true);
        assertNotNull(a.recordedFilesFragment);
        assertEquals(a.recordedFilesFragment, a.getFragmentHost().findFragmentByTag("RECORDINGWIDGET"));
        assertTrue(music.isDirectory());
        assertNotNull(a.findViewById(R.id.recordBtn));
    }

    @Test
    public void permissionDeniedShowsNotice() throws Exception {
        AnotherMadalActivity a = open(false);
        // Without the grant the screen asks with request code 234 and shows the denied label;
        // answering with a denial leaves no panel.
        assertEquals(234, shadowOf(a).getLastRequestedPermission().requestCode);
        assertTrue(showsText(a.getWindow().getDecorView(), app.getString(R.string.permissiondeniedlabel)));
        a.onRequestPermissionsResult(234, new String[]{Manifest.permission.RECORD_AUDIO},
                new int[]{PackageManager.PERMISSION_DENIED});
        assertNull(a.recordedFilesFragment);
        // Storage alone does not stand for the microphone.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // A second open with only storage granted asks again and still shows no panel.
        a = open(false);
        assertEquals(234, shadowOf(a).getLastRequestedPermission().requestCode);
        assertNull(a.recordedFilesFragment);
    }

    // The music folder is listed; the show button reloads it.
    @Test
    public void listsRecordingsAndReloads() throws Exception {
        // Made before opening, so the first load lists it.
        file("a_old.m4a", "x");
        AnotherMadalActivity a = open(true);
        RecordedFilesFragment f = a.recordedFilesFragment;
        assertEquals(List.of("a_old.m4a"), rows(f));
        file("b_new.m4a", "y");
        f.showButton.performClick();
        settle(a);
        // After the show button reloads, both files are listed, the newer one first.
        assertEquals(List.of("b_new.m4a", "a_old.m4a"), rows(f));
        // Nothing has been picked yet, so play stays disabled.
        assertFalse(f.playButton.isEnabled());
    }

    // A pick becomes what play plays.
    @Test
    public void pickEnablesPlay() throws Exception {
        File audio = file("take.m4a", "x");
        File log = file("take.json", "[]");
        AnotherMadalActivity a = open(true);
        RecordedFilesFragment f = a.recordedFilesFragment;
        assertFalse(f.playButton.isEnabled());
        row(f, "take.m4a").performClick();
        assertTrue(f.playButton.isEnabled());
        // An audio pick sets recordingPath, clears touchLogPath, and puts its name on the label.
        assertEquals(audio.getAbsolutePath(), AnotherMadalActivity.recordingPath);
        assertNull(AnotherMadalActivity.touchLogPath);
        assertEquals("take.m4a", a.playbackLabel);
        row(f, "take.json").performClick();
        // A log pick swaps them, so only one path is set at a time.
        assertEquals(log.getAbsolutePath(), AnotherMadalActivity.touchLogPath);
        assertNull(AnotherMadalActivity.recordingPath);
    }

    // Arm, start (timer runs), stop; the reloaded list shows the new recording.
    @Test
    public void recordMakesNewFile() throws Exception {
        AnotherMadalActivity a = open(true);
        RecordedFilesFragment f = a.recordedFilesFragment;
        // The first tap only arms; no recorder exists yet.
        f.recordButton.performClick();
        assertTrue(f.recordArmed && a.recorder == null);
        // The second tap starts recording, and the button stays enabled so it can stop it.
        f.recordButton.performClick();
        assertTrue(a.isRecording && !f.recordArmed && f.recordButton.isEnabled());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        assertTrue(f.countdownTimer.running);
        // The timer counts up: 2500 ms of looper time reads 00:02.
        assertEquals("00:02", f.timerText.getText().toString());
        f.recordButton.performClick();
        // The third tap stops recording, releases the recorder and stops the timer.
        assertFalse(a.isRecording || f.recordArmed || f.countdownTimer.running);
        assertNull(a.recorder);
        f.showButton.performClick();
        settle(a);
        List<String> names = rows(f);
        assertEquals(1, names.size());
        assertTrue(names.get(0).endsWith(".m4a"));
        // Exactly one file appears after the reload, and it is the one recordingPath now names.
        assertEquals(new File(AnotherMadalActivity.recordingPath).getName(), names.get(0));
    }

    /** A device whose recorder refuses the microphone source, and so cannot be prepared. */
    @Implements(MediaRecorder.class)
    public static class NoMicRecorder extends ShadowMediaRecorder {
        @Implementation
        protected void setAudioSource(int source) {
            // The microphone source is refused and prepare fails as well, so setup fails at
            // whichever of the two steps it reaches.
            throw new IllegalStateException("no microphone");
        }

        @Implementation
        protected void prepare() {
            throw new IllegalStateException("not configured");
        }
    }

    // A recorder that cannot be set up shows the 'not supported' dialog, and OK closes it;
    // nothing is left recording.
    @Test
    @Config(shadows = NoMicRecorder.class)
    public void unsupportedRecorderShowsDialog() throws Exception {
        AnotherMadalActivity a = open(true);
        // Arm, then start.
        a.recordedFilesFragment.recordButton.performClick();
        a.recordedFilesFragment.recordButton.performClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Recording Audio Not Supported on your device", shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        // After OK no recording flag is left set, no recorder is held and the timer is not
        // running.
        assertFalse(a.isRecording || a.recordingNow || a.recordedFilesFragment.isRecording);
        assertNull(a.recorder);
        assertFalse(a.recordedFilesFragment.countdownTimer.running);
        // The toast announcing a started recording is not the latest one shown.
        assertNotEquals("Rec Started !Press Again to Stop", ShadowToast.getTextOfLatestToast());
    }

    /** A recorder that has captured nothing yet, so stop() throws, as MediaRecorder does. */
    @Implements(MediaRecorder.class)
    public static class NothingCapturedRecorder extends ShadowMediaRecorder {
        @Implementation
        protected void stop() {
            // Every stop throws, so the third tap in failedStopStillReleasesRecorder meets a
            // recorder that cannot stop.
            throw new IllegalStateException("stop failed");
        }
    }

    // A stop that throws still releases the recorder.
    @Test
    @Config(shadows = NothingCapturedRecorder.class)
    public void failedStopStillReleasesRecorder() throws Exception {
        AnotherMadalActivity a = open(true);
        RecordedFilesFragment f = a.recordedFilesFragment;
        f.recordButton.performClick();
        f.recordButton.performClick();
        // The reference is taken before stopping, because the activity's field is cleared.
        MediaRecorder recorder = a.recorder;
        assertTrue(a.isRecording && f.isRecording);
        f.recordButton.performClick();
        assertNull(a.recorder);
        // The recorder reaches the released state even though its stop threw.
        assertEquals(ShadowMediaRecorder.STATE_RELEASED, ((ShadowMediaRecorder) Shadow.extract(recorder)).getState());
    }

    // Play runs MediaPlayer on the pick with a countdown over its length, then resets.
    @Test
    public void playAudioWithCountdown() throws Exception {
        File audio = file("clip.m4a", "x");
        // MediaInfo gives that path a 3000 ms length and no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(audio.getAbsolutePath()),
                new ShadowMediaPlayer.MediaInfo(3000, 0));
        AnotherMadalActivity a = open(true);
        RecordedFilesFragment f = a.recordedFilesFragment;
        row(f, "clip.m4a").performClick();
        f.playButton.performClick();
        assertTrue(a.isPlaying);
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(a.player).getState());
        assertEquals(DataSource.toDataSource(audio.getAbsolutePath()), shadowOf(a.player).getDataSource());
        assertEquals(3000L, f.countdownTimer.durationMillis);
        // The countdown starts at the full length: 3000 ms reads 00:03.
        assertEquals("00:03", f.timerText.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        // With 1500 ms left it reads 00:02.
        assertEquals("00:02", f.timerText.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // After the clip ends, the player is released, playing stops and play is enabled for
        // another round.
        assertFalse(a.isPlaying);
        assertNull(a.player);
        assertTrue(f.playButton.isEnabled());
        // Play again starts it, and a further tap stops it.
        f.playButton.performClick();
        assertTrue(a.isPlaying);
        // A tap while playing stops the player and releases it.
        f.playButton.performClick();
        assertFalse(a.isPlaying);
        assertNull(a.player);
    }

    // With the switch on, pad taps while recording become a log that replays alike.
    @Test
    public void touchLogReplaysSameSlotsAndGaps() throws Exception {
        // Saved before opening, so the drum screen reads the switch as on.
        saveTouchSwitch(true);
        AnotherMadalActivity a = open(true);
        assertTrue(a.touchLogging);
        RecordedFilesFragment f = a.recordedFilesFragment;
        // Arm, then start recording; the taps that follow are logged while recording runs.
        f.recordButton.performClick();
        f.recordButton.performClick();
        tap(a.rightView, true);
        // These are real sleeps because the log's timestamps follow the real clock; the gaps below
        // are at least 150 and 250 ms.
        Thread.sleep(150);
        tap(a.leftView, false);
        Thread.sleep(250);
        tap(a.rightView, false);
        // Stopping writes the log and sets touchLogPath to it.
        f.recordButton.performClick();

        f.showButton.performClick();
        settle(a);
        String log = new File(AnotherMadalActivity.touchLogPath).getName();
        assertTrue(rows(f).contains(log));
        row(f, log).performClick();
        // Playing the log replays its taps; settle waits until the replay has ended.
        f.playButton.performClick();
        assertTrue(a.isPlaying);
        settle(a);
        assertFalse(a.isPlaying);
        List<TouchEvent> events = a.touchRecorder.getTouchEvents();
        List<Long> gaps = new ArrayList<>();
        for (int i = 1; i < events.size(); i++) {
            gaps.add(events.get(i).getTimestamp() - events.get(i - 1).getTimestamp());
        }
        // The gaps are measured from the log itself, so the replay is checked against these.
        assertTrue(gaps.get(0) >= 150 && gaps.get(1) >= 250);
        // Set 0: slots 0, 4 and 1 are two_right, three_left and four_right; the taps, then their replay.
        List<long[]> hits = heard(R.raw.two_right, R.raw.three_left, R.raw.four_right);
        // Three live taps plus three replayed ones; sorted by time, the live taps come first.
        assertEquals(6, hits.size());
        // The replay must hit the same samples in the same order, with the logged gaps within 80
        // ms.
        assertHits(hits.subList(3, 6), List.of(0L, 1L, 2L), gaps);
        assertHits(hits.subList(0, 3), List.of(0L, 1L, 2L), gaps);
    }

    // A one-letter log replays too, switching to its set first.
    @Test
    public void oneLetterLogReplaysInItsSet() throws Exception {
        // Two down events 200 ms apart (o 5000 and 5200) in the one-letter form, both with r 4,
        // which bothJsonFormsAndStoredNumbers shows is setId.
        file("short.json", "[{\"m\":10.0,\"n\":20.0,\"o\":5000,\"p\":\"down\",\"q\":{\"r\":4,\"s\":0,\"t\":0,\"u\":8,\"v\":22}},"
                + "{\"m\":30.0,\"n\":40.0,\"o\":5200,\"p\":\"down\",\"q\":{\"r\":4,\"s\":3,\"t\":0,\"u\":9,\"v\":24}}]");
        AnotherMadalActivity a = open(true);
        RecordedFilesFragment f = a.recordedFilesFragment;
        row(f, "short.json").performClick();
        f.playButton.performClick();
        // Replay switches the screen to set 4 before playing.
        assertEquals(4, a.currentSetId);
        // The countdown is the last timestamp minus the first: 5200 − 5000 = 200 ms.
        assertEquals(200L, f.countdownTimer.durationMillis);
        settle(a);
        // The first event sounds tangopen, and the second sounds dhinopen 200 ms later.
        assertHits(heard(R.raw.tangopen, R.raw.dhinopen), List.of(0L, 1L), List.of(200L));
    }

    // Share sends the file through the provider's content URI, which the receiver can read.
    @Test
    public void shareSendsContentUri() throws Exception {
        file("song.m4a", "recorded bytes");
        AnotherMadalActivity a = open(true);
        row(a.recordedFilesFragment, "song.m4a").findViewById(R.id.recording_share).performClick();
        Intent sent = shadowOf(a).getNextStartedActivity();
        // The provider serves files in the music folder under its music path.
        Uri uri = Uri.parse("content://com.renlara.madalmusic.provider/music/song.m4a");
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals(uri, sent.getData());
        assertEquals(uri, sent.getParcelableExtra(Intent.EXTRA_STREAM));
        // The read grant lets the receiving app open the URI.
        assertTrue((sent.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        try (InputStream in = a.getContentResolver().openInputStream(uri)) {
            assertEquals("recorded bytes", new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
        try (Cursor c = a.getContentResolver().query(uri, null, null, null, null)) {
            assertTrue(c.moveToFirst());
            assertEquals("song.m4a", c.getString(c.getColumnIndexOrThrow(OpenableColumns.DISPLAY_NAME)));
            // SIZE is the file's byte count: "recorded bytes" is 14 bytes.
            assertEquals(14L, c.getLong(c.getColumnIndexOrThrow(OpenableColumns.SIZE)));
        }
        // A URI whose encoded parent steps would leave the music folder, and one under an unknown
        // root, must both be refused with IllegalArgumentException.
        for (String outside : new String[]{"music/..%2F..%2Fsecret", "other/song.m4a"}) {
            try {
                a.getContentResolver().openInputStream(Uri.parse("content://com.renlara.madalmusic.provider/" + outside));
                // Thrown inside the try but not caught, since the catch takes only
                // IllegalArgumentException, so an open that succeeds fails the test.
                throw new AssertionError(outside);
            } catch (IllegalArgumentException expected) {
            }
        }
    }

    // Rules

    @Test
    public void bothJsonFormsAndStoredNumbers() throws Exception {
        // Saving and loading need no activity.
        TouchRecorder out = new TouchRecorder(null);
        // The event's AudioID carries setId 5, audioInt 2, side 8 and mute_r_v, which the standard
        // form saves as the number 33 under audioID.
        AudioID id = AudioID.createAudioID();
        id.setSetId(5);
        id.setAudioInt(2);
        id.setSide(8);
        id.setStoredResources(StoredResources.mute_r_v);
        out.recordTouch(1.5f, 2.5f, 100L, "down", id);
        File std = new File(music, "std.json");
        out.saveToFile(std.getAbsolutePath());
        String json = new String(Files.readAllBytes(std.toPath()), StandardCharsets.UTF_8);
        assertTrue(json, json.contains("\"storedResources\":33") && json.contains("\"audioID\""));
        TouchRecorder in = new TouchRecorder(null);
        in.loadFromFile(std.getAbsolutePath());
        // Loading the file back gives the same timestamp, type, x, resource and set id.
        TouchEvent e = in.getTouchEvents().get(0);
        assertEquals(100L, e.getTimestamp());
        assertEquals("down", e.getTouchType());
        assertEquals(1.5f, e.getX(), 0f);
        assertEquals(StoredResources.mute_r_v, e.getAudioID().getStoredResources());
        assertEquals(Integer.valueOf(5), e.getAudioID().getSetId());

        // One-letter form: every field lands where the standard form puts it.
        File ob = file("ob.json", "[{\"m\":3.0,\"n\":4.0,\"o\":77,\"p\":\"up\",\"q\":{\"r\":1,\"s\":4,\"t\":9,\"u\":9,\"v\":26}}]");
        // get(0) is this file's event rather than the earlier one, so each load replaces the list.
        // Keys map m to x, n to y, o to timestamp, p to touchType and q to audioID; inside q, r is
        // setId, s audioInt, t resId, u side and v the stored resource, 26 here.
        in.loadFromFile(ob.getAbsolutePath());
        e = in.getTouchEvents().get(0);
        assertEquals(3.0f, e.getX(), 0f);
        assertEquals(4.0f, e.getY(), 0f);
        assertEquals(77L, e.getTimestamp());
        assertEquals("up", e.getTouchType());
        AudioID q = e.getAudioID();
        assertEquals(Integer.valueOf(1), q.getSetId());
        assertEquals(Integer.valueOf(4), q.getAudioInt());
        assertEquals(9, q.getResId());
        assertEquals(9, q.getSide());
        assertEquals(StoredResources.mutesounddb, q.getStoredResources());

        // An unknown stored number (27) reads back as no resource; 31 is a known one.
        String event = "{\"x\":0.0,\"y\":0.0,\"timestamp\":1,\"touchType\":\"down\",\"audioID\":{\"side\":8,\"storedResources\":";
        // Both events are in the standard form and differ only in the stored number.
        in.loadFromFile(file("stored.json", "[" + event + "27}}," + event + "31}}]").getAbsolutePath());
        assertNull(in.getTouchEvents().get(0).getAudioID().getStoredResources());
        // The unknown number loads as a null resource without failing the rest of the file.
        assertEquals(StoredResources.tangopen_v, in.getTouchEvents().get(1).getAudioID().getStoredResources());
    }

    @Test
    public void durationAndReplayDelays() throws Exception {
        AnotherMadalActivity a = open(true);
        TouchRecorder recorder = new TouchRecorder(a);
        // With no events, and with one, the duration is 0.
        assertEquals(0L, recorder.calculateTotalDuration());
        recorder.recordTouch(0f, 0f, 1000L, "down", (AudioID) a.touchIdMap.get("8_0"));
        assertEquals(0L, recorder.calculateTotalDuration());
        recorder.recordTouch(0f, 0f, 1300L, "down", (AudioID) a.touchIdMap.get("9_3"));
        // Out of order: the negative gap plays at once, and the next gap counts from it.
        recorder.recordTouch(0f, 0f, 1000L, "down", (AudioID) a.touchIdMap.get("9_4"));
        recorder.recordTouch(0f, 0f, 1200L, "down", (AudioID) a.touchIdMap.get("8_1"));
        // Duration is the last timestamp minus the first, 1200 − 1000 = 200, not the span from
        // earliest to latest (300).
        assertEquals(200L, recorder.calculateTotalDuration());
        // Each delay is the gap to the previous event: 300, then −300 played at once (still at
        // 300), then 1200 − 1000 = 200 more, reaching 500.
        recorder.replayEvents();
        // Set 0: slots 0, 3, 4, 1 are two_right, one_left, three_left, four_right, at 0, 300, 300 and 500 ms.
        List<long[]> hits = heard(R.raw.two_right, R.raw.one_left, R.raw.three_left, R.raw.four_right);
        assertEquals(4, hits.size());
        assertEquals(0L, hits.get(0)[0]);
        // Expected times are indexed by sample, because the two hits at 300 ms may come in either
        // order.
        long[] expected = {0, 300, 300, 500};
        for (long[] hit : hits) {
            long at = hit[1] - hits.get(0)[1];
            // Each hit's offset from the first must be within 80 ms of its sample's expected time.
            assertTrue("sample " + hit[0] + " at " + at, Math.abs(at - expected[(int) hit[0]]) < 80);
        }
    }
}
