package com.renlara.madalmusic;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.widget.ImageButton;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.stream.StreamSupport;

import unnamed.LoadRecordingsTask;
import unnamed.RecordingTimer;
import unnamed.RecordingListListener;
import unnamed.FragmentHost;

/**
 * Shows the recorded files and drives the show, play and record buttons. Recording takes two taps
 * on the record button: one to arm it and one to start.
 */
public class RecordedFilesFragment extends Fragment implements RecordingListListener {

    public AnotherMadalActivity activity;
    public AlphaAnimation blinkAnimation;
    public RecordingTimer countdownTimer;
    public int columnCount = 1;
    public RecyclerView recyclerView;
    public ExecutorService executor;
    public boolean playDisabled;
    public ImageButton showButton;
    public AppCompatTextView timerText;
    public boolean playPressed = false;
    public ImageButton playButton;
    public ImageButton recordButton;
    public RecordedFilesFragment self;
    public boolean isRecording = false;
    public boolean recordArmed = false;

    /**
     * Returns null instead of a fragment when the check below fails, so callers must handle null.
     * The column count passed here is always 1.
     */
    public static RecordedFilesFragment newInstance() {
        RecordedFilesFragment fragment = new RecordedFilesFragment();
        Bundle args = new Bundle();
        args.putInt("column-count", 1);

        // Same state check as setArguments(), then the arguments field is set directly
        FragmentHost manager = fragment.mFragmentManager;
        if (manager != null && (manager.mStateSaved || manager.mDestroyed)) {
            Log.w("RecordedFilesFragment", "Fragment already added and state has been saved");
            return null;
        }

        // Assign arguments directly
        fragment.mArguments = args;
        return fragment;
    }

    /**
     * Each try swallows the NullPointerException thrown when a button has no animation. The play
     * button is cleared in the first block too, so it is still reset when the record button has no
     * animation.
     */
    public final void stopAnimations() {
        try {
            playButton.getAnimation().reset();
            playButton.getAnimation().cancel();

        } catch (NullPointerException ignore) {
        }
        try {
            recordButton.getAnimation().reset();
            recordButton.getAnimation().cancel();
            playButton.getAnimation().reset();
            playButton.getAnimation().cancel();
        } catch (NullPointerException ignore) {
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Only an AnotherMadalActivity is accepted, because every click handler reaches its
        // recording and playback through activity.
        if (context instanceof AnotherMadalActivity) {
            activity = (AnotherMadalActivity) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement OnListFragmentInteractionListener");
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A single thread runs the LoadRecordingsTask jobs one at a time, in the order they were
        // queued. onDestroy() shuts it down.
        executor = Executors.newSingleThreadExecutor(); // Initialize the executor
        self = this;

        // columnCount stays 1 when no arguments were set.
        Bundle args = this.mArguments; // Directly access arguments from the field
        if (args != null) {
            columnCount = args.getInt("column-count");
        }
    }

    /**
     * May return null or an empty array, so callers must check for both. Only the first external
     * music directory is read.
     */
    public final File[] listRecordings() {
        boolean sdCard = Objects.equals(Environment.getExternalStorageState(), Environment.MEDIA_MOUNTED);
        File dir = null;
        String path = null;
        File[] files = null;
        if (sdCard) {
            path = getActivity().getExternalFilesDirs(Environment.DIRECTORY_MUSIC)[0].getAbsolutePath() + "/";
            dir = new File(path);
        }
        try {
            // List the files of the music folder, in reverse name order where java.nio is available
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // From API 26 on, entries are sorted by path in reverse, so "b" comes before "a".
                // Older versions keep the listFiles() order, which is not defined.
                try (DirectoryStream<Path> stream = Files.newDirectoryStream(Paths.get(path + "/"))) {
                    files = Arrays.stream(StreamSupport.stream(stream.spliterator(), false)
                                    .sorted(Comparator.reverseOrder())
                                    .toArray(Path[]::new))
                            .map(Path::toFile)
                            .toArray(File[]::new);

                }
            } else if (dir != null) {
                files = dir.listFiles();
            }
            // Throws a NullPointerException when nothing was listed
            for (File file : files) {
            }
        } catch (NullPointerException | IOException e) {
            // Return whatever was listed
        }
        return files;

    }

    /**
     * While recording, the record button stays enabled for the stop tap and the play button
     * blinks. Otherwise, whether play is enabled follows playDisabled.
     */
    public final void updateButtons() {
        // Determine button states based on recording status
        if (isRecording) {
            // Recording is active
            recordButton.setEnabled(true);
            showButton.setEnabled(true);
            showButton.setImageResource(R.drawable.sharp_playlist_play_24);
            // The blink below uses blinkAnimation, which is built in onCreateView(), so
            // onCreateView() must run before this.
            recordButton.setImageResource(R.drawable.sharp_play_disabled_24);

            // Add blinking animation to playButton
            playButton.startAnimation(blinkAnimation);
        } else {
            // Recording is not active
            if (playDisabled) {
                playButton.setImageResource(R.drawable.sharp_play_disabled_24);
                playButton.setEnabled(false);
            } else {
                playButton.setImageResource(R.drawable.mdiplaypause);
                playButton.setEnabled(true);
            }
            recordButton.setEnabled(true);
            showButton.setEnabled(true);
            showButton.setImageResource(R.drawable.sharp_playlist_play_24);
            recordButton.setImageResource(R.drawable.mdirecordrec);

            // Clear the blinking animation
            stopAnimations();
        }
    }

    /**
     * A touch log (.json) is replayed, anything else is played as audio. The other path is cleared,
     * since setPlayback plays audio only when no touch log is set.
     */
    @Override
    public final void onRecordingPicked(File file) {
        if (file.getName().endsWith(".json")) {
            AnotherMadalActivity.touchLogPath = file.getAbsolutePath();
            AnotherMadalActivity.recordingPath = null;
        } else {
            AnotherMadalActivity.recordingPath = file.getAbsolutePath();
            AnotherMadalActivity.touchLogPath = null;
        }
        if (activity != null) {
            activity.playbackLabel = file.getName();
        }
        playDisabled = false;
        updateButtons();
    }

    @Override
    public final void onShareClicked(File file) {
        if (activity != null) {
            activity.shareFile(file);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_recordedfiles_list, container, false);

        Context context = view.getContext();
        recyclerView = view.findViewById(R.id.list);
        // A column count of zero or less falls back to a single list.
        if (columnCount <= 1) {
            recyclerView.setLayoutManager(new LinearLayoutManager());
        } else {
            recyclerView.setLayoutManager(new GridLayoutManager(columnCount));
        }
        // Load the recordings list in a background thread
        executor.execute(new LoadRecordingsTask(this, false, context));

        playButton = view.findViewById(R.id.playBtn);
        showButton = view.findViewById(R.id.showBtn);
        recordButton = view.findViewById(R.id.recordBtn);

        // Initialize TextView for timer
        timerText = view.findViewById(R.id.timertext);
        // Initialize the timer for a 1-minute countdown
        countdownTimer = new RecordingTimer();
        // 60000 ms is 60 s. onDetach() later reads running and timer to stop it.
        countdownTimer.durationMillis = 60000L; // 1 minute
        countdownTimer.timerTextRef = new WeakReference<>(timerText);
        countdownTimer.elapsedMillis = 0L;
        countdownTimer.running = false;
        countdownTimer.reset = true;
        countdownTimer.fragment = this;

        // Set up the blinking animation for playButton
        blinkAnimation = new AlphaAnimation(1.0f, 0.0f);
        // The alpha goes from 1 to 0 in 1000 ms and then reverses, forever, so one full blink
        // takes 2 s.
        blinkAnimation.setDuration(1000); // Blink every second
        blinkAnimation.setInterpolator(new LinearInterpolator());
        blinkAnimation.setRepeatCount(Animation.INFINITE);
        blinkAnimation.setRepeatMode(Animation.REVERSE);

        // Play starts disabled. A tap on the show button disables it again before the list
        // reloads.
        playDisabled = true;
        // Update button states
        updateButtons();
        showButton.setOnClickListener(v -> {
            playDisabled = true;
            // Playback is stopped before the list is reloaded.
            activity.setPlayback(false);

            // Load the recordings list in a background thread
            executor.execute(new LoadRecordingsTask(this, false, context));
        });

        // Set an onClickListener for playButton
        playButton.setOnClickListener(v -> {
            // Set on every tap, even when play is disabled.
            playPressed = true;
            if (playDisabled) {
                // Nothing to play
            } else if (activity.isPlaying) {
                // The icon shows the opposite state: the play arrow after pausing, the play-pause
                // icon after starting.
                playButton.setImageResource(R.drawable.baseline_play_arrow_24);
                activity.setPlayback(false);

            } else if (!activity.isPlaying) {
                playButton.setImageResource(R.drawable.mdiplaypause);
                activity.setPlayback(true);
            }
        });

        // Set an onClickListener for recordButton
        recordButton.setOnClickListener(v -> {
            // Taps cycle from idle to armed, then to recording, then back to idle.
            if (isRecording) {
                // Stop recording
                activity.setRecording(false);
                isRecording = false;
                updateButtons();
                // Stop the countdown timer
                countdownTimer.stop();
            } else if (recordArmed) {
                // Handle beginning recording
                activity.setRecording(true);
                // False when the file setup or the recorder failed
                isRecording = activity.isRecording;
                recordArmed = false;
                updateButtons();
                // Start/reset the countdown timer
                if (isRecording) {
                    countdownTimer.start();
                }
            } else {
                recordArmed = true;
            }
        });

        return view;
    }


    @Override
    public final void onDestroy() {
        // Tasks already queued still run, but any later execute call on this executor is rejected.
        mCalled = true;
        if (executor != null) {
            executor.shutdown();
        }
    }

    @Override
    public final void onDetach() {
        mCalled = true;
        // activity is null from here on, so nothing after this may use it.
        activity = null;
        // Stop any running timer
        if (countdownTimer.running) {
            // Only a running timer is cancelled. Its text turns grey. countdownTimer comes from
            // onCreateView(), so onCreateView() must have run.
            countdownTimer.timer.cancel();
            countdownTimer.running = false;
            RecordedFilesFragment fragment = countdownTimer.fragment;
            if (fragment != null) {
                fragment.timerText.setTextColor(Color.LTGRAY);
            }
        }
    }

}
