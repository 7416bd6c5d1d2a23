// Stand-in for the consent SDK's ConsentDebugSettings.Builder: keeps the test device ids.
package unnamed;

import android.content.Context;

import java.util.ArrayList;

public final class DebugSettingsBuilder {
    public final ArrayList<String> testDeviceIds = new ArrayList<>();

    public DebugSettingsBuilder(Context context, int kind) {
    }

    public DebugSettingsBuilder build() {
        // Returns itself, not a separate ConsentDebugSettings.
        return this;
    }
}
