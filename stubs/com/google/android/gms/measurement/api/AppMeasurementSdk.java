// Stand-in for the measurement SDK's AppMeasurementSdk.
package com.google.android.gms.measurement.api;

public final class AppMeasurementSdk {
    public interface OnEventListener {
        void onEvent(String origin, String name, android.os.Bundle params, long timestamp);
    }

    public void registerOnMeasurementEventListener(OnEventListener listener) {
    }
}
