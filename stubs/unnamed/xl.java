// Stand-in for Okio's Buffer: wraps an okio.Buffer; y() reads it all as UTF-8.
package unnamed;

import okio.Buffer;

public class xl {
    public final Buffer buffer = new Buffer();

    public String y() {
        return buffer.readUtf8();
    }
}
