/*
 * Writes each message to the Android log at debug level, under the tag ConsoleLogger unless
 * logTagged supplies one.
 */
package belvario.carpool.ride.share.services.logging;

public class ConsoleLogger implements Logger {

	public void log(String msg) {
		android.util.Log.d("ConsoleLogger", msg);
	}

	public void logException(Throwable throwable) {
		android.util.Log.d("ConsoleLogger", "log exception", throwable);
	}

	public void logTagged(String tag, String msg) {
		android.util.Log.d(tag, msg);
	}
}
