package unnamed;

import android.os.Environment;

import com.renlara.madalmusic.AnotherMadalActivity;

import java.io.File;

/**
 * File work for the drum screen, run on its single-thread executor. Kind 1 makes sure the music
 * folder, where recordings and touch logs are kept, exists.
 */
public final class FileSetupRunnable implements Runnable {
    public final int kind;
    public final AnotherMadalActivity activity;

    public FileSetupRunnable(int kind, AnotherMadalActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 1:
                musicDir(activity);
                break;
            default:
                break;
        }
    }

    /** The music folder, made when missing: only the first external one, the one listRecordings reads. */
    public static File musicDir(AnotherMadalActivity activity) {
        File musicDir = activity.getExternalFilesDirs(Environment.DIRECTORY_MUSIC)[0];
        if (musicDir != null && !musicDir.exists()) {
            musicDir.mkdirs();
        }
        return musicDir;
    }
}
