// Stand-in for Okio's buffered source: hands on to Okio.buffer.
package unnamed;

import java.io.Closeable;
import java.io.IOException;

import okio.BufferedSource;
import okio.Okio;
import okio.Source;

public class vi1 implements Closeable {
    public final BufferedSource source;

    public vi1(Source source) {
        this.source = Okio.buffer(source);
    }

    public long read(xl sink, long byteCount) throws IOException {
        return source.read(sink.buffer, byteCount);
    }

    @Override
    public void close() throws IOException {
        source.close();
    }
}
