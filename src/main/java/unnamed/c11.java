package unnamed;

import com.renlara.madalmusic.AnotherMadalActivity;
import com.renlara.madalmusic.RecordedFilesFragment;

import java.io.File;

/**
 * The recordings list's side of a tap: RecordedFilesFragment implements it and the list's rows call
 * it. A picked file becomes what play plays, and the share action sends the file on.
 */
public interface c11 {

    /**
     * A touch log (.json) is replayed, anything else is played as audio. The other path is cleared,
     * since setPlayback plays audio only when no touch log is set.
     */
    default void onRecordingPicked(File file) {
        RecordedFilesFragment fragment = (RecordedFilesFragment) this;
        if (file.getName().endsWith(".json")) {
            AnotherMadalActivity.touchLogPath = file.getAbsolutePath();
            AnotherMadalActivity.recordingPath = null;
        } else {
            AnotherMadalActivity.recordingPath = file.getAbsolutePath();
            AnotherMadalActivity.touchLogPath = null;
        }
        if (fragment.activity != null) {
            fragment.activity.playbackLabel = file.getName();
        }
        fragment.playDisabled = false;
        fragment.updateButtons();
    }

    default void onShareClicked(File file) {
        RecordedFilesFragment fragment = (RecordedFilesFragment) this;
        if (fragment.activity != null) {
            fragment.activity.shareFile(file);
        }
    }
}
