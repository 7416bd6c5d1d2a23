// Stand-in for Crashlytics' FileStore (declaration only).
package unnamed;

import java.io.File;

public class FileStore {
    public final File filesDir;

    public FileStore(File filesDir) {
        this.filesDir = filesDir;
    }
}

