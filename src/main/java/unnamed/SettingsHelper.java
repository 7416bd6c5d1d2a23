/*
 * Reads and writes UsageSettings in one private SharedPreferences store under fixed keys. read
 * always returns every field filled, while save writes only the non-null fields, so a partial
 * update leaves the other keys alone.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The one store of the saved settings, shared by both screens. Values never saved read as 0, false
 * or 0L. A value stored with another type makes read throw ClassCastException.
 */
public final class SettingsHelper {
    public static final String STORE_NAME = "usage_settings";
    public final SharedPreferences preferences;

    public SettingsHelper(Context context) {
        // The application context is used, so the helper holds no reference to the screen that
        // made it. Every helper opens the same named store.
        this.preferences = context.getApplicationContext().getSharedPreferences(STORE_NAME, Context.MODE_PRIVATE);
    }

    public UsageSettings read() {
        SharedPreferences p = this.preferences;
        // The argument order follows the UsageSettings constructor, and each key name must match
        // the one in save. Renaming a key in only one place would read a default of 0 or false
        // from then on.
        return new UsageSettings(p.getInt("launchCount", 0), p.getInt("sessionCount", 0), p.getInt("savedCount", 0),
                p.getBoolean("ratePromptDone", false), p.getBoolean("reviewRequested", false),
                p.getBoolean("optionEnabled", false), p.getBoolean("extraOptionEnabled", false),
                p.getLong("firstOpenTime", 0L), p.getBoolean("autoEnabled", false), p.getLong("savedTime", 0L),
                p.getInt("usageLevel", 0));
    }

    /** Null fields are left as they were saved. */
    public void save(UsageSettings settings) {
        SharedPreferences.Editor editor = this.preferences.edit();
        if (settings.launchCount != null) editor.putInt("launchCount", settings.launchCount);
        if (settings.sessionCount != null) editor.putInt("sessionCount", settings.sessionCount);
        if (settings.savedCount != null) editor.putInt("savedCount", settings.savedCount);
        if (settings.ratePromptDone != null) editor.putBoolean("ratePromptDone", settings.ratePromptDone);
        if (settings.reviewRequested != null) editor.putBoolean("reviewRequested", settings.reviewRequested);
        if (settings.optionEnabled != null) editor.putBoolean("optionEnabled", settings.optionEnabled);
        if (settings.extraOptionEnabled != null) editor.putBoolean("extraOptionEnabled", settings.extraOptionEnabled);
        if (settings.firstOpenTime != null) editor.putLong("firstOpenTime", settings.firstOpenTime);
        if (settings.autoEnabled != null) editor.putBoolean("autoEnabled", settings.autoEnabled);
        if (settings.savedTime != null) editor.putLong("savedTime", settings.savedTime);
        if (settings.usageLevel != null) editor.putInt("usageLevel", settings.usageLevel);
        // apply changes the in-memory store at once and writes to disk in the background, so a
        // read right after save sees the new values.
        editor.apply();
    }
}
