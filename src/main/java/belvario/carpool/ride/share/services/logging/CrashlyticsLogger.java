/*
 * Sends messages and exceptions to Crashlytics through its static methods. logException also calls
 * aSx and then aSz on the injected instance, in that order.
 */
package belvario.carpool.ride.share.services.logging;

import android.util.Log;

import com.crashlytics.android.Crashlytics;

public class CrashlyticsLogger implements Logger {

	private final com.crashlytics.android.core.b crashlytics;

	public CrashlyticsLogger(com.crashlytics.android.core.b crashlytics) {
		this.crashlytics = crashlytics;
	}

	public void log(String msg) {
		Crashlytics.log(msg);
	}

	public void logException(Throwable throwable) {
		Crashlytics.logException(throwable);
		crashlytics.aSx();
		crashlytics.aSz();
	}

	public void logTagged(String tag, String msg) {
		// Tagged messages go out at Log.DEBUG priority.
		Crashlytics.log(Log.DEBUG, tag, msg);
	}
}
