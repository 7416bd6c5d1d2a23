// Stand-in for the Firebase JSON data-encoder context (declaration only).
package unnamed;

import java.io.IOException;
import java.io.Writer;
import java.util.Map;

public class JsonWriterContext {
    public final Writer writer;

    public JsonWriterContext(Writer writer, Map encoders, Map valueEncoders, Object fallback, boolean skipNulls) {
        this.writer = writer;
    }

    public void writeValue(Object value) throws IOException {
        // Registered encoders are ignored; JSONObject.wrap formats the value.
        writer.write(String.valueOf(org.json.JSONObject.wrap(value)));
    }

    public void finish() throws IOException {
    }
}

