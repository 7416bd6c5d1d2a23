/*
 * Callback that returns a LoadResult from each argument-free load call.
 */
package unnamed;

import dramerex.LoadResult;

public interface Loader {
    LoadResult load();
}
