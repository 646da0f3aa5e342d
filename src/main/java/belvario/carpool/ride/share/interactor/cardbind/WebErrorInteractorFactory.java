/*
 * Dagger factory for WebErrorInteractor; it can call that class's protected constructor because
 * both are in the same package. get() builds a new instance from the four providers on each call.
 * The static create skips the providers and builds an instance directly from ready values.
 */
package belvario.carpool.ride.share.interactor.cardbind;

import belvario.carpool.ride.share.interactor.tracking.RideInteractor;
import belvario.carpool.ride.share.link.parser.DeepLinkResolver;

import javax.inject.Provider;

public final class WebErrorInteractorFactory implements dagger.internal.Factory<WebErrorInteractor> {
    private Provider<String> errorPrefix;
    private Provider<RideInteractor> errorReporter;
    private Provider<WebErrorMapper> errorMapper;
    private Provider<DeepLinkResolver> resolver;

    public WebErrorInteractorFactory(Provider<DeepLinkResolver> resolver, Provider<String> errorPrefix, Provider<RideInteractor> errorReporter, Provider<WebErrorMapper> errorMapper) {
        this.resolver = resolver;
        this.errorPrefix = errorPrefix;
        this.errorReporter = errorReporter;
        this.errorMapper = errorMapper;
    }

    public static WebErrorInteractor create(DeepLinkResolver resolver, String errorKeyPrefix, RideInteractor rideInteractor, WebErrorMapper errorMapper) {
        return new WebErrorInteractor(resolver, errorKeyPrefix, rideInteractor, errorMapper);
    }

    public WebErrorInteractor newInstance() {
        // Arguments follow WebErrorInteractor's constructor order (resolver, prefix, ride
        // interactor, mapper), which differs from the order in which this factory declares its
        // fields.
        return new WebErrorInteractor(
                resolver.get(),
                errorPrefix.get(),
                errorReporter.get(),
                errorMapper.get()
        );
    }

    @Override
    public WebErrorInteractor get() {
        return newInstance();
    }
}
