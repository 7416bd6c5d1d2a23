// Stand-in for Moshi's JsonWriter: wraps a Moshi JsonWriter.
package unnamed;

import com.squareup.moshi.JsonWriter;

public class fx0 {
    public final JsonWriter writer;

    public fx0(ui1 sink) {
        this(JsonWriter.of(sink.sink));
    }

    public fx0(JsonWriter writer) {
        this.writer = writer;
    }
}
