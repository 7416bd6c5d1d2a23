package unnamed;

import com.renlara.madalmusic.AnotherMadalActivity;

/**
 * Replays the loaded touch log on the activity's executor, sleeping out the gaps between taps, and
 * then goes back to the main thread to end playback. With no player held, stopPlayback takes its
 * reset path and puts the fragment's buttons back.
 */
public final class ReplayRunnable implements Runnable {
    public final AnotherMadalActivity activity;

    public ReplayRunnable(AnotherMadalActivity activity, boolean isFragmentUnavailable) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.touchRecorder.replayEvents();
        activity.mainHandler.post(() -> {
            if (activity.isPlaying) {
                activity.setPlayback(false);
            }
        });
    }
}
