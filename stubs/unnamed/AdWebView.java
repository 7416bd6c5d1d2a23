// Stand-in for the ads SDK's internal ad web view: a plain view.
package unnamed;

import android.content.Context;
import android.view.View;

public final class AdWebView extends View {
    public AdWebView(Context context) {
        super(context);
    }

    public void destroy() {
    }
}
