package unnamed;

import com.renlara.madalmusic.AnotherMadalActivity;

import java.io.File;
import java.io.IOException;

/**
 * Recording setup, run on the activity's executor while setRecording waits for it. Kind 1 picks the
 * new output files in the music folder: the microphone audio always (made empty here, for the
 * recorder to fill), and the touch log only while touch logging is on. Both share one time stamp, so a log sits next to its audio in the list.
 */
public final class RecordingSetupRunnable implements Runnable {
    public final AnotherMadalActivity activity;
    public final int kind;

    public RecordingSetupRunnable(AnotherMadalActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 1:
                File musicDir = FileSetupRunnable.musicDir(activity);
                String name = "madal_" + System.currentTimeMillis();
                File audioFile = new File(musicDir, name + ".m4a");
                try {
                    // The recorder writes into this file; it is made now so the list shows it.
                    audioFile.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                AnotherMadalActivity.recordingPath = audioFile.getAbsolutePath();
                AnotherMadalActivity.touchLogPath = activity.touchLogging
                        ? new File(musicDir, name + ".json").getAbsolutePath() : null;
                activity.playbackLabel = name;
                break;
            default:
                break;
        }
    }
}
