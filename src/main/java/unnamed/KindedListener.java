package unnamed;

import android.content.Intent;
import android.net.Uri;

import com.renlara.madalmusic.MainScreen;

/**
 * Kind 2: completion of the review request. A review token launches the in-app review flow; without
 * one the store page opens instead. Either way it is recorded that the review was asked, so it is
 * not asked again.
 */
public final class KindedListener {
    public final MainScreen screen;
    public final ReviewClient reviewClient;

    public KindedListener(int kind, MainScreen screen, ReviewClient reviewClient) {
        this.screen = screen;
        this.reviewClient = reviewClient;
    }

    public void onComplete(PendingTask task) {
        MainScreen screen = this.screen;
        if (task.isSuccessful()) {
            this.reviewClient.launchReviewFlow(screen, task.result);
        } else {
            screen.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=" + screen.getPackageName())));
        }
        screen.reviewRequested = true;
        screen.settings.reviewRequested = true;
        screen.settingsHelper.save(screen.settings);
    }
}
