// Stand-in for Okio's OutputStream sink: hands on to Okio.sink with the given timeout.
package unnamed;

import java.io.IOException;
import java.io.OutputStream;

import okio.Buffer;
import okio.Okio;
import okio.Sink;
import okio.Timeout;

public class yc implements Sink {
    public final Sink sink;
    public final x32 timeout;

    public yc(int kind, OutputStream output, x32 timeout) {
        this.sink = Okio.sink(output);
        this.timeout = timeout;
    }

    @Override
    public void write(Buffer source, long byteCount) throws IOException {
        timeout.throwIfReached();
        sink.write(source, byteCount);
    }

    @Override
    public void flush() throws IOException {
        sink.flush();
    }

    @Override
    public Timeout timeout() {
        return timeout;
    }

    @Override
    public void close() throws IOException {
        sink.close();
    }
}
