// Stand-in for the Firebase JSON data-encoder configuration (declaration only).
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class EncoderConfig {
    public final Map encoders = new HashMap();
    public final Map valueEncoders = new HashMap();
    public Object fallback;
    public boolean skipNulls;
}

