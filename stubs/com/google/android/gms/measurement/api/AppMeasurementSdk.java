// Stand-in for the measurement SDK's AppMeasurementSdk: keeps the registered measurement event listeners.
package com.google.android.gms.measurement.api;

import java.util.concurrent.CopyOnWriteArrayList;

public final class AppMeasurementSdk {
    public final CopyOnWriteArrayList<OnEventListener> listeners = new CopyOnWriteArrayList<>();

    public interface OnEventListener {
        void onEvent(String origin, String name, android.os.Bundle params, long timestamp);
    }

    public void registerOnMeasurementEventListener(OnEventListener listener) {
        this.listeners.add(listener);
    }
}
