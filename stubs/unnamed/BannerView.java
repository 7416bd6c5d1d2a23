// Stand-in for the ads SDK's banner AdView: holds its web view; a load has no fill.
package unnamed;

import android.content.Context;
import android.widget.FrameLayout;

public final class BannerView extends FrameLayout {
    public AdWebView webView;
    public String lastError;

    public BannerView(Context context) {
        super(context);
        this.webView = new AdWebView(context);
        addView(this.webView);
    }

    public void loadAd(BannerHelper request) {
        this.lastError = "No fill.";
    }

    public void reset() {
        this.lastError = null;
    }

    public void release() {
    }
}
