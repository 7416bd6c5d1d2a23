/*
 * Keeps the sound-set choice in step with the toggle group. Each check maps the button id to an
 * index, stores it on the screen and saves it as savedCount.
 */
package unnamed;

import com.google.android.material.button.MaterialButtonToggleGroup;
import com.renlara.madalmusic.MainScreen;
import com.renlara.madalmusic.R;

/**
 * The checked sound-set button gives selectedButtonIndex (the inverse of setupViews' mapping),
 * saved for the next launch and for the drum screen.
 */
public final class ToggleCheckedListener implements MaterialButtonToggleGroup.OnButtonCheckedListener {
    public final MainScreen screen;

    public ToggleCheckedListener(MainScreen screen) {
        this.screen = screen;
    }

    public static int indexOf(int checkedId) {
        if (checkedId == R.id.buttonset2) return 1;
        if (checkedId == R.id.buttonold) return 2;
        if (checkedId == R.id.buttonset3) return 3;
        if (checkedId == R.id.buttonset4) return 4;
        if (checkedId == R.id.buttonset5) return 5;
        // Any id not listed gives 0. For example, buttonset3 gives 3 and buttonold gives 2.
        return 0;
    }

    @Override
    public void onButtonChecked(MaterialButtonToggleGroup group, int checkedId, boolean isChecked) {
        // The group also reports the button that was unchecked. Ignoring that report keeps the
        // saved index from being overwritten by the button being left.
        if (!isChecked) {
            return;
        }
        this.screen.selectedButtonIndex = indexOf(checkedId);
        this.screen.settings.savedCount = this.screen.selectedButtonIndex;
        this.screen.settingsHelper.save(this.screen.settings);
    }
}
