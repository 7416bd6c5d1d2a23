package unnamed;

import android.media.MediaPlayer;

import com.renlara.madalmusic.AnotherMadalActivity;

/**
 * Ends audio playback when the clip is over: the player is released and the fragment's buttons go
 * back to their idle state, so the next tap on play starts the clip again.
 */
public final class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener {
    public final AnotherMadalActivity activity;
    public final boolean isFragmentUnavailable;

    public PlaybackCompletionListener(AnotherMadalActivity activity, boolean isFragmentUnavailable) {
        this.activity = activity;
        this.isFragmentUnavailable = isFragmentUnavailable;
    }

    @Override
    public final void onCompletion(MediaPlayer mp) {
        activity.setPlayback(false);
        if (!isFragmentUnavailable && activity.recordedFilesFragment != null) {
            activity.recordedFilesFragment.countdownTimer.stop();
            activity.recordedFilesFragment.updateButtons();
        }
    }
}
