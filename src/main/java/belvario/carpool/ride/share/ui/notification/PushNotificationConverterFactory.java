/*
 * Dagger factory that builds a new PushNotificationConverter on each get() and asks its provider
 * for the EventNotificationMapper each time, so that provider's scope decides whether converters
 * share a mapper.
 */
package belvario.carpool.ride.share.ui.notification;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PushNotificationConverterFactory implements Factory<PushNotificationConverter> {

    private final Provider<EventNotificationMapper> mapperProvider;

    public PushNotificationConverterFactory(Provider<EventNotificationMapper> mapperProvider) {
        this.mapperProvider = mapperProvider;
    }

    public static PushNotificationConverterFactory create(Provider<EventNotificationMapper> mapperProvider) {
        return new PushNotificationConverterFactory(mapperProvider);
    }

    @Override
    public PushNotificationConverter get() {
        // Delegates to createConverter, which can also be called directly.
        return createConverter();
    }

    public PushNotificationConverter createConverter() {
        return new PushNotificationConverter(mapperProvider.get());
    }
}
