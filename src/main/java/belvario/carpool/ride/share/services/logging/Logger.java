package belvario.carpool.ride.share.services.logging;

/**
 * Common logging contract for plain, tagged and exception messages.
 */
public interface Logger {

	void log(String msg);

	void logException(Throwable throwable);

	void logTagged(String tag, String msg);
}
