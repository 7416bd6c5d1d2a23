// Stand-in for the Firebase analytics event-listener bridge (declaration only).
package unnamed;

import com.google.android.gms.measurement.api.AppMeasurementSdk;

public class MeasurementEventRelay implements AppMeasurementSdk.OnEventListener {
    public MeasurementEventRelay(SessionTaskHolder holder) {
    }
}

