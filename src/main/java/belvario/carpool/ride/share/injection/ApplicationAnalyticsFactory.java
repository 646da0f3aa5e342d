/*
 * Produces a FirebaseEventsLogger by passing the application instance to
 * AnalyticsModule.provideFirebaseAnalytics each time get is called. Construction only stores the
 * module and the provider, and a null from the module raises an exception with the shown message.
 */
package belvario.carpool.ride.share.injection;

import belvario.carpool.ride.share.BelvaRioApplication;
import belvario.carpool.ride.share.services.analytics.loggers.FirebaseEventsLogger;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ApplicationAnalyticsFactory implements Factory<FirebaseEventsLogger> {
    private final AnalyticsModule module;
    private final Provider<BelvaRioApplication> application;

    public ApplicationAnalyticsFactory(
            AnalyticsModule module, Provider<BelvaRioApplication> application) {
        this.module = module;
        this.application = application;
    }

    public static ApplicationAnalyticsFactory create(
            AnalyticsModule module, Provider<BelvaRioApplication> application) {
        return new ApplicationAnalyticsFactory(module, application);
    }

    @Override
    public FirebaseEventsLogger get() {
        return createFirebaseAnalytics();
    }

    /**
     * The application provider runs before the module method, and an exception from either passes
     * straight through get.
     */
    public FirebaseEventsLogger createFirebaseAnalytics() {
        return Preconditions.checkNotNull(
                module.provideFirebaseAnalytics(application.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
