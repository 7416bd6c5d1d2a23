// Stand-in for Firebase Analytics: one instance per process, its engine in field engine.
package com.google.firebase.analytics;

import android.content.Context;

import unnamed.AnalyticsEngine;

public final class FirebaseAnalytics {
    public static volatile FirebaseAnalytics instance;

    public final AnalyticsEngine engine = new AnalyticsEngine();

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }
}
