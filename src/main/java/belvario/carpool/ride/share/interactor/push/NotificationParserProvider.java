package belvario.carpool.ride.share.interactor.push;

import belvario.carpool.ride.share.interactor.events.EventsInteractor;
import belvario.carpool.ride.share.repository.EventRepository;
import belvario.carpool.ride.share.services.events.EventStream;

/**
 * Every get call builds a new NotificationParserImpl and asks each dependency provider again.
 * Nothing is cached.
 */
public final class NotificationParserProvider implements a.a.c {
    private final javax.a.a_2<EventsInteractor> eventsInteractorProvider;
    private final javax.a.a_2<EventRepository> pushEventSourceProvider;
    private final javax.a.a_2<EventStream> eventMapperProvider;

    public NotificationParserProvider(javax.a.a_2<EventsInteractor> eventsInteractorProvider,
            javax.a.a_2<EventRepository> pushEventSourceProvider,
            javax.a.a_2<EventStream> eventMapperProvider) {
        this.eventsInteractorProvider = eventsInteractorProvider;
        this.pushEventSourceProvider = pushEventSourceProvider;
        this.eventMapperProvider = eventMapperProvider;
    }

    public static NotificationParserProvider create(javax.a.a_2<EventsInteractor> eventsInteractorProvider,
            javax.a.a_2<EventRepository> pushEventSourceProvider,
            javax.a.a_2<EventStream> eventMapperProvider) {
        return new NotificationParserProvider(eventsInteractorProvider, pushEventSourceProvider, eventMapperProvider);
    }

    /**
     * Uses the public constructor, so the parser gets its default schedulers.
     */
    public NotificationParserImpl createParser() {
        return new NotificationParserImpl(eventsInteractorProvider.get(), pushEventSourceProvider.get(), eventMapperProvider.get());
    }

    @Override
    public Object get() {
        return createParser();
    }
}
