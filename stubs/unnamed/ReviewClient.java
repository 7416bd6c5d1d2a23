// Stand-in for Play's ReviewManager: the request gives a review token; launching the flow only records that it ran
// (Play shows no dialog and tells nothing of the user's choice).
package unnamed;

import android.app.Activity;

public final class ReviewClient {
    public static int flowsLaunched;

    public PendingTask requestFlow() {
        return new PendingTask("review-info", null);
    }

    public PendingTask launchReviewFlow(Activity activity, Object reviewInfo) {
        flowsLaunched++;
        return new PendingTask(null, null);
    }
}
