// Stand-in for the ads SDK's banner AdView: holds its web view; a load has no fill.
package unnamed;

import android.content.Context;
import android.widget.FrameLayout;

public final class BannerView extends FrameLayout {
    public AdWebView webView;

    public BannerView(Context context) {
        super(context);
        this.webView = new AdWebView(context);
        addView(this.webView);
    }

    /**
     * Empty: no listener hears a load or failure.
     */
    public void loadAd(BannerHelper request) {
    }

    public void reset() {
    }

    public void release() {
    }
}
