// Stand-in for Okio's peek source: reads ahead in a vi1 without using up its bytes (BufferedSource.peek).
package unnamed;

import java.io.IOException;

import okio.Buffer;
import okio.Source;
import okio.Timeout;

public class ge1 implements Source {
    public final Source source;

    public ge1(vi1 upstream) {
        this.source = upstream.source.peek();
    }

    @Override
    public long read(Buffer sink, long byteCount) throws IOException {
        return source.read(sink, byteCount);
    }

    @Override
    public Timeout timeout() {
        return source.timeout();
    }

    @Override
    public void close() throws IOException {
        source.close();
    }
}
