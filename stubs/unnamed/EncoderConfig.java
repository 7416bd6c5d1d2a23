// Stand-in for the Firebase JSON data-encoder configuration (declaration only).
package unnamed;

import java.util.Map;

public class EncoderConfig {
    public Map encoders;
    public Map valueEncoders;
    public Object fallback;
    public boolean skipNulls;
}

