// Stand-in for Okio's Timeout: d is the timeout that never fires.
package unnamed;

import okio.Timeout;

public class x32 extends Timeout {
    public static final x32 d = new x32();
}
