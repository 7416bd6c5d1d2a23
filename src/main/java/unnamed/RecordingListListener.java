package unnamed;

import java.io.File;

/**
 * The recordings list's side of a tap: RecordedFilesFragment implements it and the list's rows call
 * it. A picked file becomes what play plays, and the share action sends the file on.
 */
public interface RecordingListListener {

    void onRecordingPicked(File file);

    void onShareClicked(File file);
}
