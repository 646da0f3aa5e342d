/*
 * Dagger factory for CompositeLogger. Each get reads the set from its provider and wraps that same
 * set instance in a new CompositeLogger; of is a shortcut for the constructor.
 */
package belvario.carpool.ride.share.services.logging;

import java.util.Set;

public final class CompositeLoggerFactory implements dagger.internal.Factory {

	private final javax.inject.Provider<Set<Logger>> loggersProvider;

	public CompositeLoggerFactory(javax.inject.Provider<Set<Logger>> loggersProvider) {
		this.loggersProvider = loggersProvider;
	}

	public static CompositeLoggerFactory of(javax.inject.Provider<Set<Logger>> loggersProvider) {
		return new CompositeLoggerFactory(loggersProvider);
	}

	public CompositeLogger newInstance() {
		return new CompositeLogger(loggersProvider.get());
	}

	@Override
	public Object get() {
		return newInstance();
	}
}
