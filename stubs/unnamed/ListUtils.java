// Stand-in for Kotlin's listOf(element).
package unnamed;

import java.util.Collections;
import java.util.List;

public final class ListUtils {
    public static List singletonOf(Object element) {
        return Collections.singletonList(element);
    }
}

