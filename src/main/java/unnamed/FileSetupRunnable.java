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
                // Only the first external music directory is used, the one listRecordings reads.
                File musicDir = activity.getExternalFilesDirs(Environment.DIRECTORY_MUSIC)[0];
                if (musicDir != null && !musicDir.exists()) {
                    musicDir.mkdirs();
                }
                break;
            default:
                break;
        }
    }
}
