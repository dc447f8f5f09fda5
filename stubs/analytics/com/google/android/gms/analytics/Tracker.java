/*
 * Stand-in for Google Analytics' Tracker (see GoogleAnalytics.java): send() logs the hit, with the
 * screen name last set, under the tag "GoogleAnalytics".
 */
package com.google.android.gms.analytics;

import android.util.Log;

import java.util.Map;

public class Tracker {

    static final String TAG = "GoogleAnalytics";

    private final String mTrackingId;
    private String mScreenName;

    Tracker(String trackingId) {
        mTrackingId = trackingId;
    }

    /** Nothing to switch here: exception hits are logged like every other hit. */
    public void enableExceptionReporting(boolean enable) {
    }

    public void setScreenName(String screenName) {
        mScreenName = screenName;
    }

    public void send(Map<String, String> hit) {
        Log.i(TAG, mTrackingId + " screen=" + mScreenName + " " + hit);
    }
}
