/*
 * Wraps one Google Analytics tracker for the whole app. init builds the shared instance from the
 * application context, creates a tracker for the configured property id and turns on exception
 * reporting. shared returns that instance afterwards, so init must run before shared or any
 * tracking call, because mTracker is set only there. Screen views and events carry a custom
 * dimension only when the slot is zero or more and the value is non-null.
 */
package com.lanlevel.modelun.services;

import android.content.Context;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

public class AnalyticsService {

	private static final String GOOGLE_ANALYTICS_ID = "YOUR_GOOGLE_ANALYTICS_ID";

	private static AnalyticsService mInstance;

	private final Context mContext;
	private GoogleAnalytics mAnalytics;
	private Tracker mTracker;


	public static void init(Context context) {
		mInstance = new AnalyticsService(context.getApplicationContext());
		mInstance.mTracker = mInstance.mAnalytics.newTracker(GOOGLE_ANALYTICS_ID);
		mInstance.mTracker.enableExceptionReporting(true);
	}

	public static AnalyticsService shared() {
		return mInstance;
	}


	private AnalyticsService(Context context) {
		mContext = context;
		mAnalytics = GoogleAnalytics.getInstance(context);
	}


	// Screens

	public void trackScreenView(String screenName) {
		// The -1 slot and null value fail the check in the three-argument overload, so a screen
		// view without a dimension is sent.
		trackScreenView(screenName, -1, null);
	}

	public void trackScreenView(String screenName, int slot, String value) {
		mTracker.setScreenName(screenName);

		if (slot >= 0 && value != null)
			mTracker.send(new HitBuilders.ScreenViewBuilder()
					.setCustomDimension(slot, value)
					.build());
		else
			mTracker.send(new HitBuilders.ScreenViewBuilder().build());
	}


	// Tracking

	public void trackError(String description) {
		// The hit is marked non-fatal, and the description is its only detail.
		mTracker.send(new HitBuilders.ExceptionBuilder()
			.setDescription(description)
			.setFatal(false)
			.build());
	}

	public void trackDimension(int slot, String value) {
		// This sets the tracker's screen name to null before sending, so the hit is a screen view
		// whose only content is the dimension.
		trackScreenView(null, slot, value);
	}


	// Default Events

	public void trackEvent(String action, String category, String label) {
		// As with screen views, -1 and null send the event without a custom dimension.
		trackEvent(action, category, label, -1, null);
	}

	public void trackEvent(String action, String category, String label, int slot, String value) {
		if (slot >= 0 && value != null)
			mTracker.send(new HitBuilders.EventBuilder()
					.setCustomDimension(slot, value)
					.setCategory(category)
					.setAction(action)
					.setLabel(label).build());
		else
			mTracker.send(new HitBuilders.EventBuilder()
					.setCategory(category)
					.setAction(action)
					.setLabel(label).build());
	}



}
