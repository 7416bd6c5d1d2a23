// Stand-in for the Material Snackbar's action click listener (kind 2: run the action, then dismiss the bar).
package unnamed;

import android.view.View;

public class ActionClickListener implements View.OnClickListener {
    public final int kind;
    public final UpdateBar bar;
    public final View.OnClickListener action;

    public ActionClickListener(int kind, UpdateBar bar, View.OnClickListener action) {
        this.kind = kind;
        this.bar = bar;
        this.action = action;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 2:
                action.onClick(v);
                bar.dismiss();
                return;
            default:
                action.onClick(v);
        }
    }
}
