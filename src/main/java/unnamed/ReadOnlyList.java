/*
 * Random-access List type that adds slice, which returns another ReadOnlyList for a given length.
 */
package unnamed;

import java.util.List;
import java.util.RandomAccess;

public interface ReadOnlyList extends List, RandomAccess {
    ReadOnlyList slice(int length);
}
