// Stand-in for the AndroidX ShareCompat.IntentBuilder: an ACTION_SEND intent carrying one stream.
package unnamed;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;

public class ShareIntentBuilder {
    public final Intent intent;
    public Uri stream;

    public ShareIntentBuilder(Activity activity) {
        this.intent = new Intent(Intent.ACTION_SEND);
        // The stub puts only the androidx calling-package and calling-activity extras, while
        // ShareCompat also adds the older support-library "interop" copies of both.
        intent.putExtra("androidx.core.app.EXTRA_CALLING_PACKAGE", activity.getPackageName());
        intent.putExtra("androidx.core.app.EXTRA_CALLING_ACTIVITY", activity.getComponentName());
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
    }

    public static ShareIntentBuilder from(Activity activity) {
        return new ShareIntentBuilder(activity);
    }

    public ShareIntentBuilder setStream(Uri stream) {
        this.stream = stream;
        return this;
    }

    public ShareIntentBuilder setType(String type) {
        intent.setType(type);
        return this;
    }

    /** The stream goes in as EXTRA_STREAM and as clip data, with read access granted. */
    public Intent getIntent() {
        if (stream != null) {
            intent.putExtra(Intent.EXTRA_STREAM, stream);
            intent.setClipData(ClipData.newRawUri(null, stream));
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        return intent;
    }
}
