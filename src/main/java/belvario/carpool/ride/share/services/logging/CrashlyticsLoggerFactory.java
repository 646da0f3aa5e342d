/*
 * Dagger factory for CrashlyticsLogger. Each get takes an instance from the provider and builds a
 * new CrashlyticsLogger around it, so the logger uses whatever that provider returns; of is a
 * shortcut for the constructor.
 */
package belvario.carpool.ride.share.services.logging;

public final class CrashlyticsLoggerFactory implements dagger.internal.Factory {

	private final javax.inject.Provider<com.crashlytics.android.core.b> crashlyticsProvider;

	public CrashlyticsLoggerFactory(javax.inject.Provider<com.crashlytics.android.core.b> crashlyticsProvider) {
		this.crashlyticsProvider = crashlyticsProvider;
	}

	public static CrashlyticsLoggerFactory of(javax.inject.Provider<com.crashlytics.android.core.b> crashlyticsProvider) {
		return new CrashlyticsLoggerFactory(crashlyticsProvider);
	}

	public CrashlyticsLogger newInstance() {
		return new CrashlyticsLogger(crashlyticsProvider.get());
	}

	@Override
	public Object get() {
		return newInstance();
	}
}
