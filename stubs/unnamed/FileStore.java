// Stand-in for Crashlytics' FileStore (declaration only).
package unnamed;

import java.io.File;

public class FileStore {
    public File filesDir;
}

