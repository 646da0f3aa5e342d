/*
 * Dagger factory that builds a new NotificationParserImpl on every get call. It fetches each of
 * the three dependencies from its provider at that moment. It uses the three-argument constructor,
 * so the parser gets the default main-thread and IO schedulers.
 */
package belvario.carpool.ride.share.interactor.push;

import belvario.carpool.ride.share.interactor.events.EventsInteractor;
import belvario.carpool.ride.share.repository.EventRepository;
import belvario.carpool.ride.share.services.events.EventStream;

public final class NotificationParserProvider implements dagger.internal.Factory {
    private final javax.inject.Provider<EventsInteractor> eventsInteractorProvider;
    private final javax.inject.Provider<EventRepository> pushEventSourceProvider;
    private final javax.inject.Provider<EventStream> eventMapperProvider;

    public NotificationParserProvider(javax.inject.Provider<EventsInteractor> eventsInteractorProvider,
            javax.inject.Provider<EventRepository> pushEventSourceProvider,
            javax.inject.Provider<EventStream> eventMapperProvider) {
        this.eventsInteractorProvider = eventsInteractorProvider;
        this.pushEventSourceProvider = pushEventSourceProvider;
        this.eventMapperProvider = eventMapperProvider;
    }

    public static NotificationParserProvider create(javax.inject.Provider<EventsInteractor> eventsInteractorProvider,
            javax.inject.Provider<EventRepository> pushEventSourceProvider,
            javax.inject.Provider<EventStream> eventMapperProvider) {
        return new NotificationParserProvider(eventsInteractorProvider, pushEventSourceProvider, eventMapperProvider);
    }

    /**
     * Each call asks the providers again, so whether the dependencies are shared between parsers
     * is decided by those providers, not here.
     */
    public NotificationParserImpl createParser() {
        return new NotificationParserImpl(eventsInteractorProvider.get(), pushEventSourceProvider.get(), eventMapperProvider.get());
    }

    @Override
    public Object get() {
        return createParser();
    }
}
