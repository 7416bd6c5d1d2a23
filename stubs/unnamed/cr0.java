// Stand-in for Moshi.Builder: b holds the adapter factories, used in list order.
package unnamed;

import java.util.ArrayList;

public class cr0 {
    public Object b;

    public cr0(int capacity) {
        this.b = new ArrayList(capacity);
    }
}
