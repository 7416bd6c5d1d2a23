// Stand-in for the AppCompat AlertController.AlertParams: what the dialog shows.
package unnamed;

import android.content.DialogInterface;

public class DialogParams {
    public CharSequence title;
    public CharSequence message;
    public CharSequence positiveButtonText;
    public DialogInterface.OnClickListener positiveButtonListener;
}
