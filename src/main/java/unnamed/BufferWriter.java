/*
 * Callback that writes into a WriteBuffer, given a byte count, and may throw IOException.
 */
package unnamed;

import java.io.IOException;

public interface BufferWriter {
    void write(WriteBuffer buffer, int maxBytes) throws IOException;
}
