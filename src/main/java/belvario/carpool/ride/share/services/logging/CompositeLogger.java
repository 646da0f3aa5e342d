/*
 * Forwards each call to every logger in the given set, in the set's iteration order. An empty set
 * logs nothing, and a logger that throws stops the call before later loggers run.
 */
package belvario.carpool.ride.share.services.logging;

import java.util.Set;

public class CompositeLogger implements Logger {

	private final Set<Logger> loggers;

	public CompositeLogger(Set<Logger> loggers) {
		this.loggers = loggers;
	}

	@Override
	public void log(String msg) {
		for (Logger logger : loggers) {
			logger.log(msg);
		}
	}

	@Override
	public void logException(Throwable throwable) {
		for (Logger logger : loggers) {
			logger.logException(throwable);
		}
	}

	@Override
	public void logTagged(String tag, String msg) {
		for (Logger logger : loggers) {
			logger.logTagged(tag, msg);
		}
	}
}
