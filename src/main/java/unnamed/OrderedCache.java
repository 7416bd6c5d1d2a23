/*
 * Keyed store backed by a LinkedHashMap, so iteration follows insertion order.
 */
package unnamed;

import java.util.LinkedHashMap;

public final class OrderedCache extends KeyedStore
{
    public final LinkedHashMap entries;

    {
        this.entries = new LinkedHashMap();
    }
}
