package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.renlara.madalmusic.RecordedFilesFragment;

import java.io.File;

/**
 * Lists the music folder on the fragment's executor, then shows the files in its RecyclerView on
 * the main thread through a new adapter. Both callers pass false for option; nothing reads it or
 * the context.
 */
public final class LoadRecordingsTask implements Runnable {
    public final RecordedFilesFragment fragment;

    public LoadRecordingsTask(RecordedFilesFragment fragment, boolean option, Context context) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        // listRecordings reads the fragment's activity, which is gone once the fragment is detached.
        if (fragment.getActivity() == null) {
            return;
        }
        File[] files = fragment.listRecordings();
        new Handler(Looper.getMainLooper()).post(() -> {
            if (fragment.recyclerView != null) {
                fragment.recyclerView.setAdapter(new RecordingsAdapter(files, fragment));
            }
        });
    }
}
