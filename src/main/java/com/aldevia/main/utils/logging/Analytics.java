/*
 * Sends usage data to Google Analytics and Firebase through lazily created, shared trackers, and
 * sends video and broadcast start/stop statistics over the SignalR analytics hub. The tracker
 * getters are synchronized and build each client on first use. Google Analytics stays null while
 * the tracker id resource is empty, and every sending method skips a null tracker. The two
 * statistics methods share lastSendEvent, so a repeat of the event name just sent by either one is
 * dropped.
 */
package com.aldevia.main.utils.logging;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.aldevia.common.communication.signalr.SignalREvent;
import com.aldevia.common.communication.signalr.SignalRHub;
import com.aldevia.common.communication.signalr.signalrevents.BroadcastStatisticsModelEvent;
import com.aldevia.common.communication.signalr.signalrevents.VideoStatisticsModelEvent;
import com.aldevia.main.BuildConfig;
import com.aldevia.main.AldeViaApp;
import com.aldevia.main.R;
import com.aldevia.main.activities.base.IAnalytics;
import com.aldevia.main.utils.AldeViaUtils;
import com.aldevia.main.web.feed.signalr.SignalRService;

import timber.log.Timber;

/**
 * Analytics Helper class.
 * Primary goal is to wrap different analytics services for clear separation of concerns
 * <p>
 * Current implementation supports two services - Google Analytics and FireBase
 */

public class Analytics {
	private static FirebaseAnalytics firebaseAnalytics;
	private static Tracker googleAnalyticsTracker;


	/**
	 * Name of the last statistics event sent, shared by trackOndemand and trackBroadcast. Example:
	 * start, start sends once; start, stop, start sends three times.
	 */
	private static String lastSendEvent;

	private synchronized static Tracker getGATracker() {
		String trackerID = AldeViaApp.getAppResources().getString(R.string.ga_tracker_id);

		// With an empty id no tracker is built, so each call rereads the resource and returns
		// null.
		if (googleAnalyticsTracker == null && !TextUtils.isEmpty(trackerID)) {
			GoogleAnalytics analytics = GoogleAnalytics.getInstance(AldeViaApp.Companion.getContext());

			// Debug builds dispatch queued hits every 30 seconds, other builds every 60.
			if (BuildConfig.BUILD_TYPE.equals("debug"))
				analytics.setLocalDispatchPeriod(30);
			else
				analytics.setLocalDispatchPeriod(60);

			googleAnalyticsTracker = analytics.newTracker(trackerID);
			googleAnalyticsTracker.enableAutoActivityTracking(true);
		}

		return googleAnalyticsTracker;
	}

	private synchronized static FirebaseAnalytics getFirebaseTracker() {
		if (firebaseAnalytics == null)
			firebaseAnalytics = FirebaseAnalytics.getInstance(AldeViaApp.Companion.getContext());
		return firebaseAnalytics;
	}


	/**
	 * Tracks a screen view
	 *
	 * @param defaultName used when the activity is NOT IAnalytics
	 */
	public static void trackScreen(Activity activity, String defaultName) {
		String screenName = defaultName;
		if (activity instanceof IAnalytics)
			screenName = ((IAnalytics) activity).getAnalyticsName();

		// Firebase only gets a name from IAnalytics or the caller; the class-name fallback below
		// comes after this call and reaches Google Analytics only.
		if (screenName != null && getFirebaseTracker() != null)
			logFireBaseScreenTrackerEvent(screenName);

		if (screenName == null)
			screenName = activity.getClass().getSimpleName();

		Tracker tracker = getGATracker();
		if (tracker != null) {
			// A value set on the tracker stays on it, so the sport also goes with later hits.
			if (AldeViaUtils.getCurrentSport() != null)
				tracker.set("sport", AldeViaUtils.getCurrentSportName());

			tracker.setScreenName(screenName);
			tracker.send(new HitBuilders.ScreenViewBuilder().build());
		}
	}

	public static void trackOndemand(long statisticsID, boolean isStarted) {
		SignalREvent event;
		if (isStarted)
			event = SignalREvent.STATS_ONDEMAND_PLAYER_START;
		else
			event = SignalREvent.STATS_ONDEMAND_PLAYER_STOP;

		String eventName = event.getEventName();
		// Only the event name is compared; the statistics id plays no part in the check.
		if (!eventName.equals(lastSendEvent)) {
			lastSendEvent = eventName;
			SignalRService.send(SignalRHub.ANALYTICS, eventName, new VideoStatisticsModelEvent(statisticsID));
		} else {
			Timber.d("Already sent event %s", eventName);
		}
	}

	public static void trackBroadcast(long statisticsID, boolean isStarted) {
		SignalREvent event;
		if (isStarted)
			event = SignalREvent.STATS_BROADCAST_START;
		else
			event = SignalREvent.STATS_BROADCAST_STOP;

		String eventName = event.getEventName();
		if (!eventName.equals(lastSendEvent)) {
			lastSendEvent = eventName;
			SignalRService.send(SignalRHub.ANALYTICS, eventName, new BroadcastStatisticsModelEvent(statisticsID));
		} else {
			Timber.d("Already sent event %s", eventName);
		}
	}

	public static void sendGAEvent(String category, String action) {
		Tracker tracker = getGATracker();

		if (tracker != null) {
			HitBuilders.EventBuilder builder = new HitBuilders.EventBuilder().setCategory(category).setAction(action);
			tracker.send(builder.build());
		}
	}

	private static void logFireBaseScreenTrackerEvent(String sreenName) {
		Bundle bundle = new Bundle();
		bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, sreenName);
		// Logged as a custom "screenview" event that carries the name under Firebase's SCREEN_NAME
		// parameter.
		sendFBEvent("screenview", bundle);
	}

	public static void sendFBEvent(final String eventName) {
		// Passes null parameters, so the event carries no extra values.
		sendFBEvent(eventName, null);
	}

	public static void sendFBEvent(final String eventName, Bundle params) {

		FirebaseAnalytics tracker = getFirebaseTracker();
		if (tracker != null) {
			tracker.logEvent(eventName, params);
		}
	}
}
