// Stand-in for the Firebase analytics event-listener bridge (declaration only).
package unnamed;

import android.os.Bundle;

import com.google.android.gms.measurement.api.AppMeasurementSdk;

public class MeasurementEventRelay implements AppMeasurementSdk.OnEventListener {
    public MeasurementEventRelay(SessionTaskHolder holder) {
    }

    @Override
    public void onEvent(String origin, String name, Bundle params, long timestamp) {
    }
}

