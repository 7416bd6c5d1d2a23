// Stand-in for the measurement SDK's AppMeasurementSdk.
package com.google.android.gms.measurement.api;

public final class AppMeasurementSdk {
    public interface OnEventListener {
    }

    /**
     * Drops the listener; the SDK registers it to receive measurement events.
     */
    public void registerOnMeasurementEventListener(OnEventListener listener) {
    }
}
