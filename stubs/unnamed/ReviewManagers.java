// Stand-in for Play's ReviewManagerFactory: creates the review client.
package unnamed;

import android.content.Context;

public final class ReviewManagers {
    public static ReviewClient create(Context context) {
        return new ReviewClient();
    }
}
