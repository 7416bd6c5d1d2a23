// Stand-in for the AppCompat AlertDialog.Builder: builds a framework AlertDialog from its DialogParams.
package unnamed;

import android.app.AlertDialog;
import android.content.Context;

/**
 * Passes on only title, message and positive button; AppCompat applies all params.
 */
public class DialogBuilder {
    public final Context context;
    public Object params = new DialogParams();

    public DialogBuilder(Context context) {
        this.context = context;
    }

    public AlertDialog create() {
        DialogParams p = (DialogParams) params;
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(p.title);
        builder.setMessage(p.message);
        if (p.positiveButtonText != null) {
            builder.setPositiveButton(p.positiveButtonText, p.positiveButtonListener);
        }
        return builder.create();
    }
}
