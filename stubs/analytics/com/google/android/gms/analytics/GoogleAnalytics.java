/*
 * Stand-in for Google Analytics for Android, which is not served whole here. It keeps only the
 * members AnalyticsService calls and sends nothing over the network: a Tracker writes each hit to
 * the log (tag "GoogleAnalytics").
 */
package com.google.android.gms.analytics;

import android.content.Context;

public class GoogleAnalytics {

    private static GoogleAnalytics sInstance;

    public static synchronized GoogleAnalytics getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new GoogleAnalytics();
        }
        return sInstance;
    }

    public Tracker newTracker(String trackingId) {
        return new Tracker(trackingId);
    }
}
