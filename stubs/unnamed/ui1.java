// Stand-in for Okio's buffered sink: hands on to Okio.buffer.
package unnamed;

import java.io.Closeable;
import java.io.IOException;

import okio.BufferedSink;
import okio.Okio;
import okio.Sink;

public class ui1 implements Closeable {
    public final BufferedSink sink;

    public ui1(Sink sink) {
        this.sink = Okio.buffer(sink);
    }

    @Override
    public void close() throws IOException {
        sink.close();
    }
}
