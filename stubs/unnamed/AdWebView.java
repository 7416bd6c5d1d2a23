// Stand-in for the ads SDK's internal ad web view: a plain view that records its destruction.
package unnamed;

import android.content.Context;
import android.view.View;

public final class AdWebView extends View {
    public boolean destroyed;

    public AdWebView(Context context) {
        super(context);
    }

    public void destroy() {
        this.destroyed = true;
    }
}
