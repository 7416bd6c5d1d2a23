// Stand-in for Moshi's JsonReader: wraps a Moshi JsonReader.
package unnamed;

import com.squareup.moshi.JsonReader;

public class yw0 {
    public final JsonReader reader;

    public yw0(JsonReader reader) {
        this.reader = reader;
    }

    public static yw0 c(vi1 source) {
        return new yw0(JsonReader.of(source.source));
    }
}
