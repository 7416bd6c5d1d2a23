// Stand-in for Moshi's Types helper: s(cls) is List<cls>.
package unnamed;

import com.squareup.moshi.Types;

import java.lang.reflect.Type;
import java.util.List;

public final class rf2 {
    public static Type s(Class elementType) {
        return Types.newParameterizedType(List.class, elementType);
    }
}
