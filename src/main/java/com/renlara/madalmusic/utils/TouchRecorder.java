package com.renlara.madalmusic.utils;

import android.util.Log;

import com.renlara.madalmusic.AnotherMadalActivity;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import okio.Buffer;
import okio.BufferedSink;
import okio.BufferedSource;
import okio.Okio;
import okio.Sink;
import okio.Source;

import unnamed.RecordingCallbacks;
import unnamed.TouchEventConverter;

public class TouchRecorder {
    private final JsonAdapter<List<TouchEvent>> standardAdapter;
    private final JsonAdapter<List<ObfuscatedTouchEvent>> obfuscatedAdapter;
    private final Moshi moshi;
    /**
     * simulateTouch casts this to AnotherMadalActivity, so replay needs that activity here.
     */
    private RecordingCallbacks eventEmitter;
    private List<TouchEvent> touchEvents;
    private static final String TAG = "TouchRecorder";
    /**
     * Holds the last result of calculateTotalDuration.
     */
    private long duration;
    private ScheduledExecutorService replayScheduler;

    public TouchRecorder(RecordingCallbacks eventEmitter) {
        this.eventEmitter = eventEmitter;
        this.touchEvents = new ArrayList<>();
        // Initialize Moshi with the StoredResources JSON adapter
        Moshi.Builder builder = new Moshi.Builder();
        // The StoredResources adapter is required. The builder throws on a null.
        JsonAdapter<StoredResources> jsonAdapter = StoredResources.MOSHI_ADAPTER;
        // Moshi puts the adapter's factory ahead of its built-in ones.
        builder.add(StoredResources.class, jsonAdapter);
        this.moshi = builder.build();
        // Adapters for lists of events
        this.standardAdapter = moshi.adapter(Types.newParameterizedType(List.class, TouchEvent.class));
        this.obfuscatedAdapter = moshi.adapter(Types.newParameterizedType(List.class, ObfuscatedTouchEvent.class));

        // Runs scheduled touches one at a time. shutdownReplayScheduler and restartReplayScheduler
        // stop it and create a new one.
        this.replayScheduler = Executors.newSingleThreadScheduledExecutor();
    }


    /**
     * The sum of consecutive gaps equals the last timestamp minus the first. For 100, 300 and 250
     * it gives 200 plus -50, which is 150. One event gives 0.
     */
    public long calculateTotalDuration() {
        if (touchEvents.isEmpty()) {
            return duration = 0;
        }

        long totalDuration = 0;
        long previousTimestamp = touchEvents.get(0).getTimestamp();

        for (int i = 1; i < touchEvents.size(); i++) {
            // Get current touch event
            TouchEvent currentEvent = touchEvents.get(i);

            // Calculate duration since last event
            totalDuration += currentEvent.getTimestamp() - previousTimestamp;

            // Update previous timestamp
            previousTimestamp = currentEvent.getTimestamp();
        }

        return duration = totalDuration;
    }

    private boolean isObfuscatedFormat(String jsonContent) {
        // Check for obfuscated field names
        return jsonContent.contains("\"m\":") &&
                jsonContent.contains("\"n\":") &&
                jsonContent.contains("\"q\":") &&
                !jsonContent.contains("\"audioID\":");
    }


    /**
     * Returns the live list, so changes made by callers alter what is saved and replayed.
     */
    public List<TouchEvent> getTouchEvents() {
        return this.touchEvents;
    }

    public void loadFromFile(String filename) {
        try {
            File file = new File(filename);
            Source source = Okio.source(new FileInputStream(file));

            try (BufferedSource reader = Okio.buffer(source)) {
                // Peek at the content to determine format
                BufferedSource peeker = reader.peek();
                Buffer buffer = new Buffer();
                // peek reads up to 1024 bytes without consuming them, so the full parse below
                // still starts at the first byte.
                peeker.read(buffer, 1024);
                String content = buffer.readUtf8();

                // Determine format and parse accordingly
                if (content.contains("\"m\":") && content.contains("\"q\":")) {
                    // Handle obfuscated format
                    List<ObfuscatedTouchEvent> obfuscatedEvents =
                            obfuscatedAdapter.fromJson(JsonReader.of(reader));

                    // The loaded events replace the current list instead of being added to it.
                    touchEvents = new ArrayList<>(obfuscatedEvents.size());
                    for (int i = 0; i < obfuscatedEvents.size(); i++) {
                        ObfuscatedTouchEvent event = obfuscatedEvents.get(i);
                        TouchEvent touchEvent = TouchEventConverter.fromObfuscated(event);
                        touchEvents.add(touchEvent);
                    }
                } else {
                    // Handle standard format
                    touchEvents = standardAdapter.fromJson(JsonReader.of(reader));
                }
            }
        } catch (FileNotFoundException e) {
            // FileNotFoundException is a subclass of IOException, so it has to be caught first. A
            // file that cannot be opened or parsed is logged and leaves touchEvents as it was.
            Log.e(TAG, "File not found: " + filename, e);
        } catch (IOException e) {
            Log.e(TAG, "Error reading file: " + filename, e);
        } catch (JsonDataException e) {
            Log.e(TAG, "Invalid JSON format in file: " + filename, e);
        }
    }

    /**
     * Events are kept in call order, and replay measures gaps between neighbours, so timestamps
     * should rise in that order.
     */
    public void recordTouch(float x, float y, long timestamp, String touchType, AudioID audioID) {
        TouchEvent event = new TouchEvent(x, y, timestamp, touchType, audioID);
        touchEvents.add(event);
    }

    /**
     * Blocks the calling thread for the whole replay. Each event waits for the gap since the one
     * before it: timestamps 0, 200 and 500 sleep 0, 200 and 300 ms.
     */
    public void replayEvents() {
        if (!touchEvents.isEmpty()) {
            TouchEvent prevEvent = touchEvents.get(0);
            for (int i = 0; i < touchEvents.size(); i++) {
                TouchEvent eve = touchEvents.get(i);
                long delay = 0;
                if (i > 0) {
                    // Delay since the previous event
                    delay = eve.getTimestamp() - prevEvent.getTimestamp();
                }

                // Simulate the waiting time until the next event
                try {
                    // A negative gap makes sleep throw IllegalArgumentException, which is caught,
                    // so an out-of-order event plays at once. An interrupt ends the replay and
                    // stays set for the caller.
                    Thread.sleep(delay);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                    return;
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                }
                simulateTouch(eve, delay);
                prevEvent = eve;
            }
        }
    }

    /**
     * The stored resource's id is looked up in the activity's resourceIdMap. If it is there, the
     * mapped sound is used. Otherwise the AudioID's own audioInt is played. waitTime does not
     * affect playback.
     */
    public final void simulateTouch(TouchEvent eve, long waitTime) {
        AudioID audioID = eve.getAudioID();
        AnotherMadalActivity activity = (AnotherMadalActivity) eventEmitter;
        // Prefer the sound loaded for this resource
        Integer audioInt = audioID.getAudioInt();
        if (activity.resourceIdMap.containsKey(audioID.getStoredResources().getResId())) {
            audioInt = (Integer) activity.resourceIdMap.get(audioID.getStoredResources().getResId());
        }
        // Play it on the side it was recorded on
        if (audioID.getSide() == 9) {
            // Any side other than 8 or 9 plays nothing.
            activity.leftZone.trigger(audioInt);
        }
        if (audioID.getSide() == 8) {
            activity.rightZone.trigger(audioInt);
        }
    }

    /**
     * Each delay is measured from the first event, not from the previous one, so all events are
     * queued at once. Timestamps 1000, 1250 and 1600 fire at 0, 250 and 600 ms. Nothing is queued
     * once the scheduler is shut down.
     */
    public void replayEventsScheduled() {
        if (!touchEvents.isEmpty() && !replayScheduler.isShutdown() && !replayScheduler.isTerminated()) {
            long previousTimestamp = touchEvents.get(0).getTimestamp();
            for (int i = 0; i < touchEvents.size(); i++) {
                TouchEvent currentEvent = touchEvents.get(i);
                long delay = currentEvent.getTimestamp() - previousTimestamp;
                replayScheduler.schedule(() -> simulateTouch(currentEvent, delay),
                        delay, TimeUnit.MILLISECONDS);
            }
        }
    }

    /**
     * A scheduler that is still running is kept, together with any touches already queued on it.
     */
    public void restartReplayScheduler() {
        if (replayScheduler.isShutdown() || replayScheduler.isTerminated()) {
            replayScheduler = Executors.newSingleThreadScheduledExecutor();
        }
    }

    public void saveToFile(String filename) {
        if (filename != null && !filename.isEmpty()) {
            try {
                File file = new File(filename);
                // false overwrites the file instead of appending to it.
                FileOutputStream outputStream = new FileOutputStream(file, false);
                Sink source = Okio.sink(outputStream);
                try (BufferedSink bufferedSink = Okio.buffer(source)) {
                    // Always writes the standard TouchEvent form, so loadFromFile reads the file
                    // back through its standard branch.
                    standardAdapter.toJson(JsonWriter.of(bufferedSink), touchEvents);
                }
            } catch (IOException | NullPointerException e) {
                Log.e(TAG, "Failed to save touch events to " + filename, e);
            }
        } else {
            // Handle the case where filename is null or empty
            Log.e(TAG, "Filename is null or empty");
        }
    }

    /**
     * Cancels queued touches. replayEventsScheduled then does nothing until restartReplayScheduler
     * runs.
     */
    public void shutdownReplayScheduler() {
        replayScheduler.shutdownNow();
    }
}
