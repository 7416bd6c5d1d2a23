/*
 * One callback that receives the settings read from the store.
 */
package unnamed;

/** Told the saved settings once they are loaded. */
public interface SettingsListener {
    void applySettings(UsageSettings update);
}
