/*
 * Runs a two-drum pad screen that triggers drum sample ids on touch and, when launched in
 * recording mode, records the microphone to a file, logs pad touches, and plays either one back.
 * In recording mode onResume either asks for the microphone permission or runs setup. Every resume
 * then wires two Rx pipelines whose work runs on background threads and is delivered on the main
 * thread. onPause and onStop tear the native audio stream down; onStop also unloads the samples
 * and clears soundsLoaded, so the next reloadSounds sets the stream up and loads both drums again.
 * loadSoundSet fills six sample slots, the right drum in 0-2 and the left in 3-5, and records them
 * in resourceIdMap and touchIdMap, which recordTouch then uses to log taps. Recording, touch-log
 * saving and replay share recordingPath, touchLogPath, the single-thread executor and the
 * recordings fragment's countdown timer.
 */
package com.renlara.madalmusic;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.os.Process;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.google.android.gms.ads.AdFormat;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.snackbar.SnackbarContentLayout;
import com.renlara.madalmusic.utils.AudioID;
import com.renlara.madalmusic.utils.DrumPlayer;
import com.renlara.madalmusic.utils.StoredResources;
import com.renlara.madalmusic.utils.TouchEvent;
import com.renlara.madalmusic.utils.TouchRecorder;
import com.renlara.madalmusic.views.LedLightView;

import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;
import io.reactivex.rxjava3.internal.operators.observable.ObservableCreate;
import io.reactivex.rxjava3.internal.operators.observable.ObservableObserveOn;
import io.reactivex.rxjava3.internal.operators.observable.ObservableSubscribeOn;

import java.io.File;
import java.io.IOException;
import java.net.URLConnection;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import unnamed.ActionClickListener;
import unnamed.ActivityConsumer;
import unnamed.ActivityDialogListener;
import unnamed.AdLoadRunner;
import unnamed.AdRequestTaskComponent;
import unnamed.AdRequestTask;
import unnamed.AdsClientComponent;
import unnamed.AdsClientHolder;
import unnamed.AdSettings;
import unnamed.AudioHandlerThread;
import unnamed.PictureLoader;
import unnamed.ImageTarget;
import unnamed.CompatActivity;
import unnamed.CounterRunnable;
import unnamed.CrashReporter;
import unnamed.AppRegistry;
import unnamed.DataLoader;
import unnamed.DialogBuilder;
import unnamed.DialogParams;
import unnamed.DrumCircle;
import unnamed.EdgeLayout;
import unnamed.ErrorMessages;
import unnamed.FileSetupRunnable;
import unnamed.FragmentHost;
import unnamed.FragmentTransactionRecord;
import unnamed.PictureLoaders;
import unnamed.PictureRequestBuilder;
import unnamed.InsetsController26;
import unnamed.InsetsController30;
import unnamed.InsetsController35;
import unnamed.InsetsControllerBase;
import unnamed.InsetsControllerImpl;
import unnamed.InterstitialListener;
import unnamed.InterstitialLoadCallback;
import unnamed.InterstitialLoadOperation;
import unnamed.InterstitialRequest;
import unnamed.LazyValue;
import unnamed.LoadSubscription;
import unnamed.LoaderCallback;
import unnamed.LooperScheduler;
import unnamed.NullErrors;
import unnamed.PadCallback;
import unnamed.PermissionCompat;
import unnamed.PlaybackCompletionListener;
import unnamed.RationaleCompat;
import unnamed.RecorderApiCheck;
import unnamed.RecorderFactory;
import unnamed.RecordingCallbacks;
import unnamed.RecordingSetupRunnable;
import unnamed.RecordingTimer;
import unnamed.ReplayRunnable;
import unnamed.SchedulerDefaults;
import unnamed.SemitoneClickListener;
import unnamed.SessionTaskHolder;
import unnamed.ShareIntentBuilder;
import unnamed.SoundTrigger;
import unnamed.UpdateBar;
import unnamed.InsetsSupport;
import unnamed.ViewInsetsCallback;
import unnamed.ViewRunnable;

/**
 * Holds the drum views, native player, microphone recorder, media player and touch recorder for
 * one screen; most fields are public and are read by the helper runnables and callbacks that
 * receive this activity in their constructors.
 */
public class AnotherMadalActivity extends CompatActivity implements RecordingCallbacks {

    /**
     * Static, so it is shared by every instance of this activity; setRecording records into it,
     * and setPlayback plays it only while touchLogPath is null.
     */
    public static String recordingPath;
    /**
     * When non-null, setPlayback replays logged touches from this file instead of playing audio,
     * and stopRecording saves the touch log here when touchLogging is set.
     */
    public static String touchLogPath;
    public SoundTrigger leftZone;
    public SoundTrigger rightZone;
    public View leftView;
    public View rightView;
    public View leftHitView;
    public View rightHitView;
    public View leftRimView;
    public View rightRimView;
    /**
     * Maps a sample's resource id to the slot it was loaded into, filled by buildAudioId;
     * reloadSounds and setPlayback replace it with an empty map.
     */
    public HashMap resourceIdMap = new HashMap();
    /**
     * Maps keys of the form side_slot, such as 8_0, to the AudioID loaded there; recordTouch reads
     * it with the same key format that loadSoundSet writes.
     */
    public final HashMap touchIdMap = new HashMap<>();
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * True from reloadSounds until onPause tears the stream down.
     */
    public boolean drumsPlaying = false;
    /**
     * False until reloadSounds first sets up the stream and loads both drums. onStop resets it
     * after unloading the samples, which makes the next reloadSounds do the full load again.
     */
    public boolean soundsLoaded = false;
    /**
     * Selects the sample set in loadSoundSet; it starts at 0, which falls to the default set, and
     * setPlayback switches it to the set found in a touch log.
     */
    public int currentSetId;
    /**
     * Set by setPlayback to the set id a touch replay uses.
     */
    public Integer lastSetId;
    public AudioID leftOpenAudio;
    public AudioID rightOpenAudio;
    public AudioID leftCloseAudio;
    public AudioID rightCloseAudio;
    public AudioID leftMuteAudio;
    public AudioID rightMuteAudio;
    /**
     * The six AudioIDs as of the last loadSoundSet call, rebuilt each time, including entries left
     * over from the other side's earlier load.
     */
    public List audioList;
    public DrumPlayer drumPlayer;
    public LedLightView leftLed;
    public LedLightView rightLed;
    public float lastTouchX;
    public float lastTouchY;
    public ImageButton leftUpButton;
    public ImageButton rightUpButton;
    public ImageButton leftDownButton;
    public ImageButton rightDownButton;
    public TextView leftSemitoneText;
    public TextView rightSemitoneText;
    /**
     * Running totals shown in the semitone text views; addToCounter adds to them and never resets
     * them itself.
     */
    public int leftScore = 0;
    public int rightScore = 0;
    public final Handler delayHandler = new Handler(Looper.getMainLooper());
    /**
     * The single pending delayed task shared by both sides; addToCounter removes it before posting
     * a new one, so only the last tap's task runs.
     */
    public CounterRunnable counterResetTask;
    public CircularProgressIndicator progressIndicator;
    public ExecutorService executor;
    public DataLoader dataLoader;
    public LoadSubscription loadSubscription;
    /**
     * Read from the TYPE extra in onCreate; when false, onResume skips the permission check, the
     * file setup and the recordings fragment.
     */
    public boolean recordingMode = false;
    /**
     * True when onCreate ran without saved state; onResume adds the recordings fragment only while
     * it is true and clears it at the end of a recording-mode resume.
     */
    public boolean firstCreate;
    public RecordedFilesFragment recordedFilesFragment;
    public FragmentHost fragmentManager;
    public MediaRecorder recorder = null;
    public MediaPlayer player = null;
    /**
     * Starts true; setRecording overwrites it on each call, and stopRecording copies it into
     * recordingNow.
     */
    public boolean isRecording = true;
    /**
     * Together with touchLogging, decides whether handleZoneTouch logs a touch.
     */
    public boolean recordingNow = false;
    public boolean isPlaying = false;
    public String playbackLabel;
    public TouchRecorder touchRecorder;
    public boolean touchLogging;
    /**
     * True only once onCreate has found the crash reporter component; every crashLogger call here
     * checks it first, because crashLogger stays null otherwise.
     */
    public boolean crashlyticsEnabled = false;
    public CrashReporter crashLogger;
    public InterstitialAd interstitialAd;
    /**
     * Makes addToCounter show the indeterminate progress indicator only on its first call; nothing
     * here sets it back.
     */
    public boolean progressStarted = false;
    /**
     * Caches one DrumCircle per touched view, built from the view's size the first time the view
     * has one.
     */
    public final HashMap viewZones = new HashMap();

    static {
        // Loads the native library once, when the class is initialized, before any instance
        // exists.
        System.loadLibrary("madalmusic");
    }

    /**
     * Builds an AudioID for one loaded sample and, as a side effect, records resId to slot in the
     * given map. A second call with the same resource overwrites the earlier slot: in set 2,
     * reloadSounds loads dhang into slot 2 and then slot 5, so dhang ends up mapped to 5.
     */
    public static AudioID buildAudioId(Integer audioInt, StoredResources storedResources,
                                       int setId, int side, Map resourceIdMap) {
        AudioID audioID = AudioID.createAudioID();
        audioID.setAudioInt(audioInt);
        audioID.setStoredResources(storedResources);
        audioID.setSetId(setId);
        audioID.setSide(side);
        resourceIdMap.put(storedResources.getResId(), audioInt);
        return audioID;
    }

    /**
     * Passing true sets up the output file and starts the microphone recorder, and passing false
     * stops it. isRecording takes the new value first and turns false again when the file setup or
     * the recorder fails.
     */
    public final void setRecording(boolean recording) {
        isRecording = recording;
        // The key records the requested state before any setup, so a failure below still shows
        // what was asked for.
        if (this.crashlyticsEnabled) {
            crashLogger.setCustomKey("onrecord", recording);
        }
        if (recording) {
            if (this.crashlyticsEnabled) {
                this.crashLogger.log("SetupFile_STARTRECORDING_Executor");
            }
            // The setup runs on the single-thread executor, so it also waits behind any file setup
            // or replay task queued there earlier.
            Future<?> fileSetupFuture = executor.submit(new RecordingSetupRunnable(this, 1));

            try {
                fileSetupFuture.get(); // Wait for the output file to be set up
            } catch (InterruptedException | ExecutionException e) {
                e.printStackTrace();
                Toast.makeText(this, "Failed to set up file", Toast.LENGTH_SHORT).show();
                // The return skips the recorder setup and the toast; isRecording is cleared so the
                // flag shows that nothing started.
                isRecording = false;
                return;
            }

            // From API 31 the recorder is built from the application context; older releases use
            // the no-argument constructor.
            if (Build.VERSION.SDK_INT >= 31) {
                RecorderApiCheck.ensureAvailable();
                recorder = RecorderFactory.create(getApplicationContext());
            } else {
                recorder = new MediaRecorder();
            }

            // reset() returns the recorder to its initial state before the source, format, encoder
            // and output file are set, in the order MediaRecorder requires.
            recorder.reset();
            try {
                recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
                recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
                recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
                recorder.setOutputFile(recordingPath);
            } catch (RuntimeException e) {
                e.printStackTrace();
                // Execution still continues to prepare() below after this dialog is shown.
                DialogBuilder dialogBuilder = new DialogBuilder(this);
                DialogParams params = (DialogParams) dialogBuilder.params;
                params.title = "Info";
                params.message = "Recording Audio Not Supported on your device";
                ActivityDialogListener okListener = new ActivityDialogListener(0, this);
                params.positiveButtonText = "OK";
                params.positiveButtonListener = okListener;
                dialogBuilder.create().show();
            }

            // Computed once up front; when the fragment or its timer is missing, recording still
            // starts but no countdown is shown.
            boolean isFragmentUnavailable = recordedFilesFragment == null
                    || recordedFilesFragment.countdownTimer == null;

            try {
                touchRecorder = new TouchRecorder(this);
                // Touches are logged only while this is true and touchLogging is set (see
                // handleZoneTouch). It is set before prepare(), and cleared again if prepare() or
                // start() throws.
                recordingNow = isRecording;
                recorder.prepare();
                recorder.start();

                if (!isFragmentUnavailable) {
                    // Re-arms the fragment's countdown: it cancels any running timer, zeroes and
                    // redraws the elapsed time, then sets it up as a recording timer of 600000 ms
                    // before start().
                    RecordingTimer countdownTimer = recordedFilesFragment.countdownTimer;
                    CountDownTimer timer = countdownTimer.timer;
                    if (timer != null) {
                        timer.cancel();
                    }
                    countdownTimer.elapsedMillis = 0L;
                    countdownTimer.refreshDisplay();
                    countdownTimer.running = false;
                    countdownTimer.durationMillis = 600000L; // 10 minutes
                    countdownTimer.recording = true;
                    recordedFilesFragment.countdownTimer.start();
                }

            } catch (IOException | RuntimeException e) {
                // Nothing is recording: the recorder goes, and so does the "Rec Started" toast.
                e.printStackTrace();
                recorder.release();
                recorder = null;
                isRecording = recordingNow = false;
                return;
            }

        } else {
            // stopRecording stops the recorder, saves the touch log and requests an interstitial;
            // isRecording is already false here, so the toast below reports playback.
            stopRecording();
        }
        // The file-setup failure and the prepare/start failure both return before this point, so
        // no toast appears for them.
        if(isRecording){
            Toast.makeText(getApplicationContext(), "Rec Started !Press Again to Stop", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(getApplicationContext(), "Play your record : " + playbackLabel + "!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Adds incrementAmount to one side's total and shows it, then debounces a reset task: each
     * call cancels the pending CounterRunnable and posts a new one 400 ms out. Left taps at 0 and
     * 300 ms and a right tap at 500 ms leave a single task, for the right side, due at 900 ms; the
     * left side's task is dropped.
     */
    public final void addToCounter(int incrementAmount, boolean isLeft) {
        // The indicator is switched to indeterminate and shown once; later calls skip this.
        if(!progressStarted){
            this.progressIndicator.setIndeterminate(true);
            this.progressIndicator.show();
            this.progressStarted = true;
        }
        if (isLeft) {
            leftScore += incrementAmount;
            leftSemitoneText.setText(String.valueOf(leftScore));
        } else {
            rightScore += incrementAmount;
            rightSemitoneText.setText(String.valueOf(rightScore));
        }
        delayHandler.removeCallbacks(counterResetTask);
        counterResetTask = new CounterRunnable(this, isLeft,0);
        delayHandler.postDelayed(counterResetTask, 400);
    }

    /**
     * Decides whether a touch on drumView lands in its inner circle or on the rim, logs it when
     * needed, and triggers centerSound or rimSound on zone. With centerX and centerY at 100 and
     * radiusSquared 2500, a touch at (130, 140) gives 900 + 1600 = 2500, which is not less than
     * 2500, so it counts as rim.
     */
    public final void handleZoneTouch(View drumView, MotionEvent event, int centerSound, int rimSound, SoundTrigger zone, int side) {
        // See if the viewZones HashMap already has dimensions for the view
        DrumCircle circle = (DrumCircle) viewZones.get(drumView);
        // A view that has not been laid out has zero size, so no circle is cached and the touch is
        // dropped. The first touch after layout caches the circle, and later touches reuse it even
        // if the view's size changes.
        if (circle == null && drumView.getWidth() > 0 && drumView.getHeight() > 0) {
            circle = new DrumCircle(drumView.getWidth(), drumView.getHeight());
            viewZones.put(drumView, circle);
        }
        // If it is still null, we cannot use it
        if (circle == null) {
            return;
        }

        // Checks to see if the touched point is inside our computed circle
        boolean center = Math.pow(event.getX() - circle.centerX, 2) + Math.pow(event.getY() - circle.centerY, 2) < circle.radiusSquared;
        // Log the touch while touch recording is active
        if (recordingNow) {
            if (touchLogging) {
                // Logs the same sound id that is triggered below, together with the pad's side.
                recordTouch(event, center ? centerSound : rimSound, side);
            }
        }

        if (center) {
            zone.trigger(centerSound);
        } else {
            zone.trigger(rimSound);
        }
    }

    /**
     * Turns one MotionEvent into a touch record with wall-clock time, view-relative coordinates,
     * an action name and the AudioID for side and sound. Other actions, including cancel and the
     * pointer down and up events of extra fingers, are recorded as unknown.
     */
    public final void recordTouch(MotionEvent event, int soundId, int side) {
        long timestamp = System.currentTimeMillis();
        float x = event.getX();
        float y = event.getY();

        String action;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                action = "down";
                break;
            case MotionEvent.ACTION_MOVE:
                action = "move";
                break;
            case MotionEvent.ACTION_UP:
                action = "up";
                break;
            default:
                action = "unknown";
                break;
        }

        // Look up the AudioID for this pad, or create one for the side
        String audioKey = side + "_" + soundId;
        // For side 8 and sound 1 the key is 8_1, matching what loadSoundSet stored; a miss gets a
        // fresh AudioID that carries only the side and is not added to touchIdMap.
        AudioID audioID = (AudioID) touchIdMap.get(audioKey);
        if (audioID == null) {
            audioID = AudioID.createAudioID();
            audioID.setSide(side);
        }

        touchRecorder.recordTouch(x, y, timestamp, action, audioID);
    }

    /**
     * Requests an interstitial ad only when AdSettings.adsEnabled is set; otherwise nothing
     * happens. The request carries the ad unit id from resources and empty keyword, extras and
     * targeting collections. The resume flag goes to InterstitialLoadCallback, which receives the
     * load result; onCreate passes false and stopRecording passes true.
     */
    public final void showInterstitialAd(boolean resume) {
        if (AdSettings.adsEnabled) {
            InterstitialListener adListener = new InterstitialListener(this);
            String adUnitId = getResources()
                    .getString(R.string.inter_ad_unit_id);
            LinkedHashSet keywordSet = new LinkedHashSet<>();
            LinkedHashMap extrasMap = new LinkedHashMap<>();
            Bundle extrasBundle = new Bundle();
            HashSet firstIdSet = new HashSet<>();
            HashSet secondIdSet = new HashSet<>();
            LinkedHashMap targetingMap = new LinkedHashMap<>();
            InterstitialRequest request = new InterstitialRequest(adUnitId, keywordSet, null, extrasMap,
                    extrasBundle, firstIdSet, secondIdSet, targetingMap, null);
            InterstitialLoadCallback adCallback = new InterstitialLoadCallback(this, adListener, resume);
            // The ads client component is held lazily; the loader and the request task both come
            // from its providers, and the load operation runs on that loader.
            LazyValue adsComponent = AdsClientHolder.component;
            AdLoadRunner loader = (AdLoadRunner) ((AdsClientComponent) adsComponent.getValue()).loaderProvider.get();
            AdsClientComponent component = ((AdsClientComponent) adsComponent.getValue()).component;
            AdFormat format = AdFormat.INTERSTITIAL;
            Boolean disabled = Boolean.FALSE;
            AdRequestTask adRequestTask = (AdRequestTask) new AdRequestTaskComponent(component, request, request,
                    format, disabled, disabled).taskProvider.get();
            loader.run(new InterstitialLoadOperation(adRequestTask, adCallback, null));
        }
    }

    /**
     * Shares a file through a content Uri, so the receiving app can read it without a file path.
     */
    public final void shareFile(File file) {
        // The authority is the package name plus .provider; FileProvider resolves the Uri only for
        // a provider under that authority and throws IllegalArgumentException for a file outside
        // its configured paths.
        Uri contentUri = FileProvider
                .getPathStrategy(0, this,
                        this.getApplicationContext().getPackageName() + ".provider")
                .getUriForFile(file);
        Intent intent;
        ShareIntentBuilder shareIntent = ShareIntentBuilder.from(this);
        shareIntent.setStream(contentUri);
        shareIntent.setType(URLConnection.guessContentTypeFromName(file.getName()));
        intent = shareIntent.getIntent();

        // FLAG_GRANT_READ_URI_PERMISSION gives the receiving app read access to this one Uri.
        startActivity(intent
                .setAction(Intent.ACTION_SEND)
                .setDataAndType(contentUri, "audio/*")
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION));
    }

    /**
     * Releases the media player. When player is null, release() throws NullPointerException, and
     * the catch block instead restores the recordings fragment. It finds the fragment by its
     * RECORDINGWIDGET tag or creates and attaches a new one, then re-enables and resets its play
     * and list buttons.
     */
    public final void stopPlayback() {
        try {
            player.release();
            player = null;
        } catch (NullPointerException ex) {
            ex.printStackTrace();
            if (this.crashlyticsEnabled) {
                this.crashLogger.setCustomKey("stplaying_Fragment_null,", recordedFilesFragment == null);
            }
            if (this.crashlyticsEnabled) {
                this.crashLogger.setCustomKey("stplaying_FragmentManager_null,", fragmentManager == null);
            }
            if (recordedFilesFragment == null) {
                if (fragmentManager == null) {
                    // A fragment host is requested only when none was kept earlier.
                    fragmentManager = getFragmentHost();
                }
                recordedFilesFragment =
                        (RecordedFilesFragment) fragmentManager.findFragmentByTag("RECORDINGWIDGET");

                if (this.crashlyticsEnabled) {
                    this.crashLogger.setCustomKey("stplaying_FmGaveNullFrag,", recordedFilesFragment == null);
                }

                if (recordedFilesFragment == null) {
                    // Uses the same tag as onResume, so a later findFragmentByTag finds this
                    // instance.
                    recordedFilesFragment = RecordedFilesFragment.newInstance();
                    FragmentTransactionRecord ft = new FragmentTransactionRecord(fragmentManager);
                    ft.reorderingAllowed = true;
                    ft.replace(R.id.containerFrame,
                            recordedFilesFragment,
                            "RECORDINGWIDGET");
                    ft.commit(false);
                }
            }

            if (recordedFilesFragment != null) {
                recordedFilesFragment.playButton.setEnabled(true);
                recordedFilesFragment.showButton.setEnabled(true);
                recordedFilesFragment.showButton.setImageResource(R.drawable.sharp_playlist_play_24);
                recordedFilesFragment.playButton.setImageResource(R.drawable.mdiplaypause);
                recordedFilesFragment.isRecording = false;
                recordedFilesFragment.updateButtons();
            }

        }
    }

    /**
     * Stops and releases the recorder and stops the fragment's countdown if it is running. It then
     * saves the touch log when touchLogging is set and requests an interstitial ad with resume
     * true.
     */
    public final void stopRecording() {
        boolean isFragmentUnavailable = recordedFilesFragment == null
                || recordedFilesFragment.countdownTimer == null;
        try {
            // When called from setRecording(false), isRecording is already false here, so this
            // ends touch logging in handleZoneTouch.
            recordingNow = isRecording;

            if (!isFragmentUnavailable) {
                RecordingTimer countdown = this.recordedFilesFragment.countdownTimer;
                // Only a running countdown is cancelled, and its timer text is then set to light
                // grey.
                if (countdown.running) {
                    countdown.timer.cancel();
                    countdown.running = false;
                    RecordedFilesFragment frag = countdown.fragment;
                    if (frag != null) {
                        frag.timerText.setTextColor(Color.LTGRAY);
                    }
                }
            }
            // MediaRecorder.stop() throws RuntimeException when no valid audio was captured, for
            // example when stopped right after start. The recorder is released all the same, and
            // the exception is caught below.
            try {
                recorder.stop();
            } finally {
                // If recorder is null, stop() and then release() both throw NullPointerException,
                // and the one thrown from finally reaches the outer catch.
                recorder.release();
                recorder = null;
            }
        } catch (RuntimeException ex) {
            ex.printStackTrace();
        }
        if (this.crashlyticsEnabled) {
            this.crashLogger.log("STOP_Recording");
        }
        // Save touch data
        if (touchLogging) {
            // setRecording creates touchRecorder before prepare(), so it exists here once a
            // recording has been started.
            touchRecorder.saveToFile(touchLogPath);
        }

        showInterstitialAd(true);

    }

    /**
     * Builds the screen: edge-to-edge layout, the single-thread executor and the native drum
     * player, hidden system bars, launch extras, the crash reporter, view lookups, the semitone
     * buttons, the background image and a first ad request. Permissions, data loading and the
     * recordings fragment are left to onResume.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        EdgeLayout.enable(this);

        setContentView(R.layout.constraintmadallayout);
        // One worker thread runs file setup, recording setup and touch replay in the order they
        // are queued.
        executor = Executors.newSingleThreadExecutor();
        drumPlayer = new DrumPlayer();
        Window window = this.getWindow();
        View decorView = this.getWindow().getDecorView();
        SessionTaskHolder insetsController = new SessionTaskHolder(decorView);
        InsetsControllerImpl insetsImpl;
        // The insets controller is chosen by API level: 35, 30 and 26 each get their own class,
        // and anything older gets the base one.
        if (Build.VERSION.SDK_INT >= 35) {
            insetsImpl = new InsetsController35(window, insetsController);
        } else if (Build.VERSION.SDK_INT >= 30) {
            insetsImpl = new InsetsController30(window, insetsController);
        } else if (Build.VERSION.SDK_INT >= 26) {
            insetsImpl = new InsetsController26(window, insetsController);
        } else {
            insetsImpl = new InsetsControllerBase(window, insetsController);
        }

        insetsImpl.applyBarsBehavior();
        // Hide the system bars
        insetsImpl.hide(7);
        Intent newIntent = getIntent();

        Bundle bundle = newIntent.getExtras();
        try {
            // With no extras, getExtras() returns null and this call throws, leaving recordingMode
            // and firstCreate at false; an extras bundle without TYPE also gives false.
            recordingMode = bundle.getBoolean("TYPE");
            firstCreate = savedInstanceState == null;
        } catch (NullPointerException ex) {
            // No extras: keep the defaults
        }

        dataLoader = DataLoader.create(this);
        try {
            // If the default app registry is not active or has no crash reporter component, crash
            // reporting stays off and every guarded crashLogger call is skipped.
            AppRegistry firebase = AppRegistry.getDefault();
            firebase.ensureActive();
            crashLogger = (CrashReporter)
                    firebase.components.get(CrashReporter.class);

            if (crashLogger == null)
                throw new NullPointerException("FirebaseCrashlytics component is not present.");
            crashlyticsEnabled = true;
        } catch (NullPointerException | IllegalStateException ex) {
            ex.printStackTrace();
            crashlyticsEnabled = false;
        }
        leftView = findViewById(R.id.left);
        leftRimView = findViewById(R.id.leftRim);
        leftHitView = findViewById(R.id.leftHit);
        rightView = findViewById(R.id.right);
        rightRimView = findViewById(R.id.rightRim);
        rightHitView = findViewById(R.id.rightHit);

        leftLed = findViewById(R.id.canvas);
        rightLed = findViewById(R.id.canvas2);
        leftLed.setLightIntensity(1.0f);
        rightLed.setLightIntensity(1.0f);

        progressIndicator = findViewById(R.id.progressBar);
        // The bar starts at 0 without animation; addToCounter later switches it to indeterminate.
        progressIndicator.setProgressCompat(0, false);

        leftUpButton = findViewById(R.id.left_semitone_positive);
        leftDownButton = findViewById(R.id.left_semitone_negative);
        rightUpButton = findViewById(R.id.right_semitone_positive);
        rightDownButton = findViewById(R.id.right_semitone_negative);
        leftSemitoneText = findViewById(R.id.semitone_text_display_left);
        rightSemitoneText = findViewById(R.id.semitone_text_display_right);
        FrameLayout layout = findViewById(R.id.containerFrame);
        ViewInsetsCallback insetsListener = new ViewInsetsCallback(1);
        InsetsSupport.setInsetsListener(layout, insetsListener);

        // Codes 0 to 3 tell the shared SemitoneClickListener which button it serves: left up, left
        // down, right up and right down.
        leftUpButton.setOnClickListener(new SemitoneClickListener(0,this));
        leftDownButton.setOnClickListener(new SemitoneClickListener(1,this));
        rightUpButton.setOnClickListener(new SemitoneClickListener(2,this));
        rightDownButton.setOnClickListener(new SemitoneClickListener(3,this));

        // The hardware volume keys then adjust the music stream while this activity is in front.
        this.setVolumeControlStream(AudioManager.STREAM_MUSIC);
        ImageView imgBackground = findViewById(R.id.imgbackground);
        PictureLoader imageLoader = PictureLoaders.get(this);

        // The background drawable goes through the image loader's queue and is not set directly on
        // the view.
        PictureRequestBuilder builder = new PictureRequestBuilder(this);
        builder.data = R.drawable.madalcutglass;
        builder.target = new ImageTarget(imgBackground);
        imageLoader.enqueue(builder.build());

        showInterstitialAd(false);

    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // shutdown() refuses new tasks but lets queued setup or replay work finish on the worker
        // thread.
        if (executor != null)
            executor.shutdown();
    }

    @Override
    public final void onPause() {
        super.onPause();
        // The native side is marked active only around the teardown. soundsLoaded is left as is,
        // so after a pause alone reloadSounds takes its branch that does not set the stream up
        // again; only onStop forces a full reload.
        drumPlayer.setNativeActive(true);
        drumPlayer.teardownAudioStream();
        drumPlayer.setNativeActive(false);
        drumsPlaying = false;
    }

    /**
     * Handles the answer to request 234 from onResume. A grant repeats the already-granted setup
     * from onResume, but it replaces the recordings fragment every time, not only on first create.
     * A denial only subscribes the data loader, so the drum views are not animated.
     */
    @Override
    public final void onRequestPermissionsResult(
            int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            // grantResults[0] answers RECORD_AUDIO, the first permission in the requested array,
            // so the storage result does not decide which branch runs.
            case 234:
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (this.crashlyticsEnabled) {
                        this.crashLogger.log("SetupFile_AudioPermissionGranted");
                    }
                    animateDrumViews();
                    setupDataLoader();
                    executor.execute(new FileSetupRunnable(1, this));
                    if (this.crashlyticsEnabled) {
                        this.crashLogger.setCustomKey("SavedinstanceStatePermissionResult", firstCreate);
                    }

                    fragmentManager = getFragmentHost();
                    recordedFilesFragment = RecordedFilesFragment.newInstance();
                    FragmentTransactionRecord ft = new FragmentTransactionRecord(fragmentManager);
                    ft.reorderingAllowed = true;
                    ft.replace(R.id.containerFrame,
                            recordedFilesFragment,
                            "RECORDINGWIDGET");
                    ft.commit(false);
                } else {
                    // Permission was denied or request was cancelled
                    setupDataLoader();
                }
            default:
                break;
        }
    }

    /**
     * Pairs with onStop, which shuts the touch replay scheduler down; the scheduler restarts only
     * if a touch recorder was created earlier.
     */
    @Override
    public final void onRestart() {
        super.onRestart();

        // Restart the touch replay scheduler
        if (touchRecorder != null) {
            touchRecorder.restartReplayScheduler();
        }

    }

    /**
     * Runs setup on every resume. In recording mode it checks the microphone permission. It either
     * asks for it, or animates the views, subscribes the data loader, queues file setup and adds
     * the recordings fragment on first create; outside recording mode it only animates and
     * subscribes. It then builds two Rx pipelines that run their sources on their own
     * audio-priority threads and deliver on the main thread.
     */
    @Override
    public final void onResume() {
        super.onResume();
        // The request branch runs whenever the microphone permission is missing. Holding it goes
        // straight to the setup branch.
        if (recordingMode) {

            if (PermissionCompat.checkPermission(this, Manifest.permission.RECORD_AUDIO) !=
                    PackageManager.PERMISSION_GRANTED) {
                boolean shouldProvideRationale;

                if (Build.VERSION.SDK_INT < 33 && TextUtils.equals("android.permission.POST_NOTIFICATIONS",
                        Manifest.permission.RECORD_AUDIO)) {
                    shouldProvideRationale = true;
                } else if (Build.VERSION.SDK_INT >= 32) {
                    // API 32 and up and API 30 and below use the activity's own rationale check;
                    // API 31 goes through RationaleCompat.
                    shouldProvideRationale = !shouldShowRequestPermissionRationale(Manifest.permission.RECORD_AUDIO);
                } else if (Build.VERSION.SDK_INT == 31) {
                    shouldProvideRationale = !RationaleCompat.shouldShowRationale(this);
                } else {
                    shouldProvideRationale = !shouldShowRequestPermissionRationale(Manifest.permission.RECORD_AUDIO);
                }
                // This is true when the system says no rationale is needed, i.e. on first ask or
                // after a permanent denial, and then the request is made at once. The notice below
                // shows on every pass through this branch; after a denial it is the rationale, and
                // its OK action makes the request.
                String[] permissions = {Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE};
                if (shouldProvideRationale) {
                    PermissionCompat.requestPermissions(this,
                            permissions,
                            234);
                }
                UpdateBar notice = UpdateBar.make(rightView,
                        rightView.getResources().getText(R.string.permissiondeniedlabel),
                        UpdateBar.LENGTH_LONG);
                if (!shouldProvideRationale) {
                    // The notice's action button is in the first child of its view; it gets an OK
                    // label, and its click requests the same permissions with code 234.
                    Button action = ((SnackbarContentLayout) notice.view.getChildAt(0)).getActionView();
                    action.setVisibility(View.VISIBLE);
                    action.setText(android.R.string.ok);
                    action.setOnClickListener(new ActionClickListener(2, notice,
                            v -> PermissionCompat.requestPermissions(this, permissions, 234)));
                }
                notice.show();

            } else {
                animateDrumViews();
                setupDataLoader();
                if (this.crashlyticsEnabled) {
                    this.crashLogger.log("SetupFile_AlreadyGrantedPermission");
                }
                // File setup is queued ahead of any later recording setup on the same worker
                // thread.
                executor.execute(new FileSetupRunnable(1, this));
                if (this.crashlyticsEnabled) {
                    this.crashLogger.setCustomKey("SavedinstanceStateAlreadyGranted", firstCreate);
                }
                // The fragment is added only on first create; firstCreate is cleared at the end of
                // this method, so later resumes keep the fragment already added.
                if (firstCreate) {

                    fragmentManager = getFragmentHost();
                    recordedFilesFragment = RecordedFilesFragment.newInstance();
                    FragmentTransactionRecord ft = new FragmentTransactionRecord(fragmentManager);
                    ft.reorderingAllowed = true;
                    ft.replace(R.id.containerFrame,
                            recordedFilesFragment,
                            "RECORDINGWIDGET");
                    ft.commit(false);

                }

            }
        } else {
            animateDrumViews();
            setupDataLoader();
        }
        if (this.crashlyticsEnabled) {
            this.crashLogger.log("SETUP2 ONRESUME");
        }
        // Each resume starts two audio-priority threads, one for the left pipeline and one for the
        // right. Each quits once the zone it makes has been handed on.
        AudioHandlerThread backgroundThreadL = new AudioHandlerThread("SchedulerSample-BackgroundThreadL", Process.THREAD_PRIORITY_AUDIO);
        AudioHandlerThread backgroundThreadR = new AudioHandlerThread("SchedulerSample-BackgroundThreadR", Process.THREAD_PRIORITY_AUDIO);
        backgroundThreadL.start();
        backgroundThreadR.start();
        Looper backgroundLooperL = backgroundThreadL.getLooper();
        Looper backgroundLooperR = backgroundThreadR.getLooper();

        // Left pipeline: PadCallback is the source and runs on the left thread's looper through
        // subscribeOn, and observeOn hands each item to ActivityConsumer on the main thread.
        PadCallback leftZoneMaker = new PadCallback(this);
        ObservableCreate<Object> leftZoneSource = new ObservableCreate<>(leftZoneMaker);
        // A missing looper or main scheduler is reported, and the rest of onResume is skipped,
        // including clearing firstCreate.
        if (backgroundLooperL == null) {
            NullErrors.report("looper == null");
            return;
        }
        LooperScheduler backgroundSchedulerL = new LooperScheduler(new Handler(backgroundLooperL));
        ObservableSubscribeOn<Object> leftZoneOnBackground = new ObservableSubscribeOn<>(leftZoneSource, backgroundSchedulerL);
        Scheduler uiThread = SchedulerDefaults.main;
        if (uiThread == null) {
            NullErrors.report("scheduler == null");
            return;
        }
        int bufferSize = Flowable.bufferSize();
        // observeOn needs a positive buffer size for its queue; Flowable.bufferSize() supplies the
        // default.
        if (bufferSize <= 0) {
            ViewInsetsCallback.failIllegalArgument(ErrorMessages.withValue(bufferSize, "bufferSize > 0 required but it was "));
            return;
        }
        ObservableObserveOn<Object> mainObservable = new ObservableObserveOn<>(leftZoneOnBackground, uiThread, false, bufferSize);

        // Final observer
        ActivityConsumer listener = new ActivityConsumer(3, this);
        mainObservable.subscribe(listener);

        // The right pipeline reverses the left one's roles: LoaderCallback is the source on the
        // right thread, and PadCallback observes on the main thread.
        LoaderCallback rightZoneMaker = new LoaderCallback(this);
        ObservableCreate<Object> rightZoneSource = new ObservableCreate<>(rightZoneMaker);

        if (backgroundLooperR == null) {
            NullErrors.report("looper == null");
            return;
        }
        LooperScheduler backgroundSchedulerR = new LooperScheduler(new Handler(backgroundLooperR));
        ObservableSubscribeOn<Object> rightZoneOnBackground = new ObservableSubscribeOn<>(rightZoneSource, backgroundSchedulerR);
        if (bufferSize <= 0) {
            ViewInsetsCallback.failIllegalArgument(ErrorMessages.withValue(bufferSize, "bufferSize > 0 required but it was "));
            return;
        }
        mainObservable = new ObservableObserveOn<>(rightZoneOnBackground, uiThread, false, bufferSize);
        PadCallback rightPadWiring = new PadCallback(this);
        mainObservable.subscribe(rightPadWiring);
        // Both subscribe calls come before these, so each source's work is already queued on its
        // looper when the thread is asked to quit.
        backgroundThreadL.quitSafely();
        backgroundThreadR.quitSafely();

        if (recordingMode) {
            // Later resumes of this instance then skip adding the recordings fragment.
            firstCreate = false;
        }
    }

    /**
     * Undoes what resume and reloadSounds set up: the replay scheduler stops, the data
     * subscription is disposed if still live, and the native stream is torn down and its samples
     * unloaded. With soundsLoaded false, the next reloadSounds sets the stream up and loads both
     * drums again.
     */
    @Override
    public final void onStop() {
        super.onStop();
        if (touchRecorder != null) {
            touchRecorder.shutdownReplayScheduler();
        }
        if (loadSubscription != null
                && loadSubscription.reference.get() != DisposableHelper.DISPOSED) {
            loadSubscription.dispose();
        }
        if (drumPlayer != null) {
            drumPlayer.setNativeActive(true);
            drumPlayer.teardownAudioStream();
            drumPlayer.unloadWavAssets();
            drumPlayer.setNativeActive(false);
        }
        soundsLoaded = false;
    }

    /**
     * Brings the native player back to a playable state. On the first load it sets up the stream
     * and loads the right drum (8), then the left (9); when samples are already loaded it only
     * marks the player active and clears resourceIdMap. unloadBefore true then unloads every
     * sample and loads both drums again for the current set, as setPlayback does after switching
     * sets; false clears resourceIdMap and starts the stream.
     */
    public final void reloadSounds(boolean unloadBefore) {
        if (!soundsLoaded) {
            drumPlayer.setNativeActive(true);
            drumsPlaying = true;
            drumPlayer.setupAudioStream();
            soundsLoaded = true;
            loadSoundSet(8);
            loadSoundSet(9);

        } else {
            drumPlayer.setNativeActive(true);
            drumsPlaying = true;
            resourceIdMap = new HashMap();
        }
        if (unloadBefore) {
            drumPlayer.unloadWavAssets();
            loadSoundSet(8);
            loadSoundSet(9);
        } else {
            resourceIdMap = new HashMap();
            drumPlayer.startAudioStream();
        }
    }

    /**
     * The listener is attached before subscribe(), so it is in place when loading begins; each
     * call replaces loadSubscription, and onStop disposes the current one.
     */
    public final void setupDataLoader() {
        dataLoader.listener = new LoaderCallback(this);
        loadSubscription = dataLoader.subscribe();
    }

    // Gives each drum view a random highlight background
    public final void animateDrumViews() {
        // The views are picked in this fixed order, and each one independently gets one of four
        // drawables below.
        View[] views = {leftView, leftHitView, leftRimView, rightView, rightHitView, rightRimView};

        Random rand = new Random();

        for (View view : views) {
            // nextInt(4) returns 0 to 3, so each drawable is equally likely and the default label
            // only shares case 3's drawable.
            int r = rand.nextInt(4);
            int drawableRes;
            switch (r) {
                case 0:
                    drawableRes = R.drawable.drumcirclehighlight;
                    break;
                case 1:
                    drawableRes = R.drawable.drumcirclehighlightfull;
                    break;
                case 2:
                    drawableRes = R.drawable.drum_circle_highlight_pulse;
                    break;
                case 3:
                default:
                    drawableRes = R.drawable.drum_circle_highlight;
                    break;
            }
            // Start each view transparent
            view.setAlpha(0f);
            view.setBackgroundResource(drawableRes);
        }
        // One ViewRunnable gets all six views and runs 1000 ms later on the main thread, while the
        // views are still transparent.
        ViewRunnable posttask1 = new ViewRunnable(1, this, views);
        mainHandler.postDelayed(posttask1, 1000);
    }

    /**
     * Queues a ViewRunnable for one view through view.post, which runs it on the UI thread; a null
     * view is ignored.
     */
    public final void postViewUpdate(View view) {
        if (view == null) return;
        view.post(new ViewRunnable(2, this, view));
    }

    // Side 8 loads the right drum into slots 0-2, any other side the left drum into slots 3-5
    public final void loadSoundSet(int side) {
        // The AudioID slot numbers match the native slots: right open, close and mute in 0, 1 and
        // 2, and left open, close and mute in 3, 4 and 5.
        Integer rightOpenId = 0;
        Integer leftMuteId = 5;
        Integer leftCloseId = 4;
        Integer leftOpenId = 3;
        Integer rightMuteId = 2;
        Integer rightCloseId = 1;
        // currentSetId 1 to 5 picks a named set; any other value, including the starting 0, uses
        // the default samples.
        switch (currentSetId) {
            case 1:
                if (side == 8) {
                    drumPlayer.loadRawWav(getResources(), R.raw.smallmiddleg, 0);
                    drumPlayer.loadRawWav(getResources(), R.raw.smallmiddleouterg, 1);
                    drumPlayer.loadRawWav(getResources(), R.raw.smallmuteg, 2);
                    rightOpenAudio = buildAudioId(rightOpenId, StoredResources.smallmiddleg, currentSetId, side, resourceIdMap);
                    rightCloseAudio = buildAudioId(rightCloseId, StoredResources.smallmiddleouterg, currentSetId, side, resourceIdMap);
                    rightMuteAudio = buildAudioId(rightMuteId, StoredResources.smallmuteg, currentSetId, side, resourceIdMap);
                } else {
                    drumPlayer.loadRawWav(getResources(), R.raw.bigmiddlleg, 3);
                    drumPlayer.loadRawWav(getResources(), R.raw.bigmiddleouter, 4);
                    drumPlayer.loadRawWav(getResources(), R.raw.bigrimmuteg, 5);
                    leftOpenAudio = buildAudioId(leftOpenId, StoredResources.bigmiddlleg, currentSetId, side, resourceIdMap);
                    leftCloseAudio = buildAudioId(leftCloseId, StoredResources.bigmiddleouter, currentSetId, side, resourceIdMap);
                    leftMuteAudio = buildAudioId(leftMuteId, StoredResources.bigrimmuteg, currentSetId, side, resourceIdMap);
                }
                break;
            case 2:
                if (side == 8) {
                    // Sets 2 and 5 take their resource ids from StoredResources, not R.raw; here
                    // dhang is loaded both as the right mute in slot 2 and as the left mute in
                    // slot 5.
                    drumPlayer.loadRawWav(getResources(), StoredResources.tak_base.getResId(), 0);
                    drumPlayer.loadRawWav(getResources(), StoredResources.tang.getResId(), 1);
                    drumPlayer.loadRawWav(getResources(), StoredResources.dhang.getResId(), 2);
                    rightOpenAudio = buildAudioId(rightOpenId, StoredResources.tak_base, currentSetId, side, resourceIdMap);
                    rightCloseAudio = buildAudioId(rightCloseId, StoredResources.tang, currentSetId, side, resourceIdMap);
                    rightMuteAudio = buildAudioId(rightMuteId, StoredResources.dhang, currentSetId, side, resourceIdMap);
                } else {
                    drumPlayer.loadRawWav(getResources(), StoredResources.kha.getResId(), 3);
                    drumPlayer.loadRawWav(getResources(), StoredResources.dhintwo.getResId(), 4);
                    drumPlayer.loadRawWav(getResources(), StoredResources.dhang.getResId(), 5);
                    leftOpenAudio = buildAudioId(leftOpenId, StoredResources.kha, currentSetId, side, resourceIdMap);
                    leftCloseAudio = buildAudioId(leftCloseId, StoredResources.dhintwo, currentSetId, side, resourceIdMap);
                    leftMuteAudio = buildAudioId(leftMuteId, StoredResources.dhang, currentSetId, side, resourceIdMap);
                }
                break;
            case 3:
                if (side == 8) {
                    drumPlayer.loadRawWav(getResources(), R.raw.smallmiddle2g, 0);
                    drumPlayer.loadRawWav(getResources(), R.raw.smallmiddleouter2g, 1);
                    drumPlayer.loadRawWav(getResources(), R.raw.small4mutec, 2);
                    rightOpenAudio = buildAudioId(rightOpenId, StoredResources.smallmiddle2g, currentSetId, side, resourceIdMap);
                    rightCloseAudio = buildAudioId(rightCloseId, StoredResources.smallmiddleouter2g, currentSetId, side, resourceIdMap);
                    rightMuteAudio = buildAudioId(rightMuteId, StoredResources.small4mutec, currentSetId, side, resourceIdMap);
                } else {
                    drumPlayer.loadRawWav(getResources(), R.raw.bigmiddle1g, 3);
                    drumPlayer.loadRawWav(getResources(), R.raw.bigmiddleouter1g, 4);
                    drumPlayer.loadRawWav(getResources(), R.raw.big4mutec, 5);
                    leftOpenAudio = buildAudioId(leftOpenId, StoredResources.bigmiddle1g, currentSetId, side, resourceIdMap);
                    leftCloseAudio = buildAudioId(leftCloseId, StoredResources.bigmiddleouter1g, currentSetId, side, resourceIdMap);
                    leftMuteAudio = buildAudioId(leftMuteId, StoredResources.big4mutec, currentSetId, side, resourceIdMap);
                }
                break;
            case 4:
                if (side == 8) {
                    drumPlayer.loadRawWav(getResources(), R.raw.tangopen, 0);
                    drumPlayer.loadRawWav(getResources(), R.raw.tangclose, 1);
                    drumPlayer.loadRawWav(getResources(), R.raw.mutesounddb, 2);
                    rightOpenAudio = buildAudioId(rightOpenId, StoredResources.tangopen, currentSetId, side, resourceIdMap);
                    rightCloseAudio = buildAudioId(rightCloseId, StoredResources.tangclose, currentSetId, side, resourceIdMap);
                    rightMuteAudio = buildAudioId(rightMuteId, StoredResources.mutesounddb, currentSetId, side, resourceIdMap);
                } else {
                    drumPlayer.loadRawWav(getResources(), R.raw.dhinopen, 3);
                    drumPlayer.loadRawWav(getResources(), R.raw.dhinclose, 4);
                    drumPlayer.loadRawWav(getResources(), R.raw.mutesounddb, 5);
                    leftOpenAudio = buildAudioId(leftOpenId, StoredResources.dhinopen, currentSetId, side, resourceIdMap);
                    leftCloseAudio = buildAudioId(leftCloseId, StoredResources.dhinclose, currentSetId, side, resourceIdMap);
                    leftMuteAudio = buildAudioId(leftMuteId, StoredResources.mutesounddb, currentSetId, side, resourceIdMap);
                }
                break;
            case 5:
                if (side == 8) {
                    drumPlayer.loadRawWav(getResources(), StoredResources.tangopen_v.getResId(), 0);
                    drumPlayer.loadRawWav(getResources(), StoredResources.tangclose_v.getResId(), 1);
                    drumPlayer.loadRawWav(getResources(), StoredResources.mute_r_v.getResId(), 2);
                    rightOpenAudio = buildAudioId(rightOpenId, StoredResources.tangopen_v, currentSetId, side, resourceIdMap);
                    rightCloseAudio = buildAudioId(rightCloseId, StoredResources.tangclose_v, currentSetId, side, resourceIdMap);
                    rightMuteAudio = buildAudioId(rightMuteId, StoredResources.mute_r_v, currentSetId, side, resourceIdMap);
                } else {
                    drumPlayer.loadRawWav(getResources(), StoredResources.dhinopen_v.getResId(), 3);
                    drumPlayer.loadRawWav(getResources(), StoredResources.dhinclose_v.getResId(), 4);
                    drumPlayer.loadRawWav(getResources(), StoredResources.mute_l_v.getResId(), 5);
                    leftOpenAudio = buildAudioId(leftOpenId, StoredResources.dhinopen_v, currentSetId, side, resourceIdMap);
                    leftCloseAudio = buildAudioId(leftCloseId, StoredResources.dhinclose_v, currentSetId, side, resourceIdMap);
                    leftMuteAudio = buildAudioId(leftMuteId, StoredResources.mute_l_v, currentSetId, side, resourceIdMap);
                }
                break;
            default:
                if (side == 8) {
                    drumPlayer.loadRawWav(getResources(), R.raw.two_right, 0);
                    drumPlayer.loadRawWav(getResources(), R.raw.four_right, 1);
                    drumPlayer.loadRawWav(getResources(), R.raw.mute, 2);
                    rightOpenAudio = buildAudioId(rightOpenId, StoredResources.two_right, currentSetId, side, resourceIdMap);
                    rightCloseAudio = buildAudioId(rightCloseId, StoredResources.four_right, currentSetId, side, resourceIdMap);
                    rightMuteAudio = buildAudioId(rightMuteId, StoredResources.mute, currentSetId, side, resourceIdMap);
                } else {
                    drumPlayer.loadRawWav(getResources(), R.raw.one_left, 3);
                    drumPlayer.loadRawWav(getResources(), R.raw.three_left, 4);
                    drumPlayer.loadRawWav(getResources(), R.raw.mute, 5);
                    leftOpenAudio = buildAudioId(leftOpenId, StoredResources.one_left, currentSetId, side, resourceIdMap);
                    leftCloseAudio = buildAudioId(leftCloseId, StoredResources.three_left, currentSetId, side, resourceIdMap);
                    leftMuteAudio = buildAudioId(leftMuteId, StoredResources.mute, currentSetId, side, resourceIdMap);
                }
                break;
        }
        // Fields for the side not loaded in this call keep their earlier values, or stay null
        // before that side's first load; the loop below skips the nulls.
        audioList = Arrays.asList(rightOpenAudio, rightCloseAudio, leftOpenAudio, leftCloseAudio, leftMuteAudio, rightMuteAudio);
        for (Object object : audioList) {
            if (object != null) {
                // Keys are side_slot: a right load with side 8 adds 8_0, 8_1 and 8_2, and a left
                // load with side 9 adds 9_3, 9_4 and 9_5. Entries are overwritten, never removed.
                String compositeKey = ((AudioID) object).getSide() + "_" + ((AudioID) object).getAudioInt();
                touchIdMap.put(compositeKey, object);
            }
        }
    }

    /**
     * Starts or stops playback of the last take. Audio plays only when recordingPath is set and
     * touchLogPath is null. When touchLogPath is set, the logged touches are replayed on the
     * worker thread instead, after switching to the sound set the log was made with.
     */
    public final void setPlayback(boolean playback) {
        isPlaying = playback;
        if (this.crashlyticsEnabled) {
            this.crashLogger.setCustomKey("onPlay", playback);
        }
        if (isPlaying) {
            if (recordingPath != null && touchLogPath == null) {
                boolean isFragmentUnavailable = recordedFilesFragment == null
                        || recordedFilesFragment.countdownTimer == null;
                // prepare() is synchronous, so getDuration() below already has the file's length
                // in milliseconds.
                player = new MediaPlayer();
                try {
                    player.setDataSource(recordingPath);
                    player.prepare();
                    if (!isFragmentUnavailable) {
                        // The countdown is re-armed as a playback timer whose length is the
                        // audio's duration.
                        RecordingTimer countdown = this.recordedFilesFragment.countdownTimer;
                        long playerDuration = player.getDuration();
                        CountDownTimer timer = countdown.timer;
                        if (timer != null) {
                            timer.cancel();
                        }
                        countdown.elapsedMillis = 0L;
                        countdown.refreshDisplay();
                        countdown.running = false;
                        countdown.durationMillis = playerDuration;
                        countdown.recording = false;
                        this.recordedFilesFragment.countdownTimer.start();
                    }
                    // The completion listener gets the same fragment-availability snapshot taken
                    // above.
                    player.setOnCompletionListener(new PlaybackCompletionListener(this, isFragmentUnavailable));
                    player.start();
                } catch (IOException e) {
                    if (this.crashlyticsEnabled) {
                        this.crashLogger.log("startplaying exception");
                    }
                    // When the file fails to open, isPlaying turns false, and stopPlayback
                    // releases the player created above.
                    isPlaying = false;
                    stopPlayback();
                }
            }
        } else {
            stopPlayback();
        }
        // Holds isPlaying after the audio branch, which clears it when the file fails to open;
        // when touchLogPath is set, that branch is skipped and this is the requested value.
        boolean playStatus = isPlaying;
        if (touchLogPath != null) {
            boolean isFragmentUnavailable = recordedFilesFragment == null
                    || recordedFilesFragment.countdownTimer == null;
            if (playStatus) {
                if (touchRecorder == null) {
                    touchRecorder = new TouchRecorder(this);
                }
                touchRecorder.loadFromFile(touchLogPath);
                List<TouchEvent> events = touchRecorder.getTouchEvents();
                // An empty log leaves the sound set unchanged; the timer and the replay task below
                // still run.
                if (!events.isEmpty()) {
                    // The first logged touch's set id decides the set for the whole replay: with
                    // current set 0 and a log made in set 3, currentSetId becomes 3, and both
                    // drums are unloaded and loaded again.
                    int loggedSetId = events.get(0).getAudioID().getSetId();
                    if (loggedSetId == currentSetId) {
                        lastSetId = currentSetId;
                    } else {
                        currentSetId = loggedSetId;
                        lastSetId = currentSetId;
                        resourceIdMap = new HashMap();
                        reloadSounds(true);
                    }
                }
                if (!isFragmentUnavailable) {
                    RecordingTimer countdown = this.recordedFilesFragment.countdownTimer;
                    // The countdown length comes from the touch log's total duration, not from an
                    // audio file.
                    long totalDuration = touchRecorder.calculateTotalDuration();
                    CountDownTimer timer = countdown.timer;
                    if (timer != null) {
                        timer.cancel();
                    }
                    countdown.elapsedMillis = 0L;
                    countdown.refreshDisplay();
                    countdown.running = false;
                    countdown.durationMillis = totalDuration;
                    countdown.recording = false;
                    this.recordedFilesFragment.countdownTimer.start();
                }
                // Queued on the single worker thread, so the replay starts only after any earlier
                // task there has finished.
                executor.execute(new ReplayRunnable(this, isFragmentUnavailable));
            } else if (!isFragmentUnavailable) {
                RecordingTimer countdown = recordedFilesFragment.countdownTimer;
                CountDownTimer timer = countdown.timer;
                if (timer != null) {
                    timer.cancel();
                }
                countdown.elapsedMillis = 0L;
                countdown.refreshDisplay();
                countdown.running = false;
            }
        }
    }
}
