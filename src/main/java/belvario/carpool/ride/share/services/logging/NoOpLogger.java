/*
 * Extends ConsoleLogger but overrides all three methods with empty bodies, so every message is
 * dropped.
 */
package belvario.carpool.ride.share.services.logging;

public class NoOpLogger extends ConsoleLogger {

	@Override
	public void log(String msg) {
		// Noop
	}

	@Override
	public void logException(Throwable throwable) {
		// Noop
	}

	@Override
	public void logTagged(String tag, String msg) {
		// Noop
	}
}
