package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

/**
 * Button listener of the activity's dialogs. Kind 0 closes the 'recording not supported' dialog.
 */
public final class ActivityDialogListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final Activity activity;

    public ActivityDialogListener(int kind, Activity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 0:
                dialog.dismiss();
                break;
            default:
                break;
        }
    }
}
