/*
 * Mirrors the touch-record switch into the screen's field and the optionEnabled key. Each change
 * saves the whole settings object, so every other non-null field the screen holds is written again
 * too.
 */
package unnamed;

import android.widget.CompoundButton;

import com.renlara.madalmusic.MainScreen;

/** The touch-record switch gives touchRecordEnabled, saved for the drum screen's touch logging. */
public final class TouchRecordChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final MainScreen screen;

    public TouchRecordChangeListener(MainScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        this.screen.touchRecordEnabled = isChecked;
        this.screen.settings.optionEnabled = isChecked;
        this.screen.settingsHelper.save(this.screen.settings);
    }
}
