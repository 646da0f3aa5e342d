/*
 * Assembles a NotificationRegistrationImpl from services looked up in a ServiceLocator. A new push
 * subscriber and a new subscription event factory are created on each call.
 */
package belvario.carpool.ride.share.interactor.push;

import belvario.carpool.ride.share.api.push.PushApi;
import belvario.carpool.ride.share.api.push.PushSubscriberImpl;
import belvario.carpool.ride.share.api.push.PushTokenSource;
import belvario.carpool.ride.share.api.ApiServiceProvider;
import belvario.carpool.ride.share.services.analytics.AnalyticsTracker;
import belvario.carpool.ride.share.services.analytics.factories.DefaultSubscriptionEventFactory;
import belvario.carpool.ride.share.util.ServiceLocator;

public class NotificationRegistrationFactory {
    private final ServiceLocator serviceLocator;

    public NotificationRegistrationFactory(final ServiceLocator serviceLocator) {
        this.serviceLocator = serviceLocator;
    }

    /**
     * Each call resolves the locator again. The PushApi given to the fresh PushSubscriberImpl is
     * the contacts service from ApiServiceProvider.
     */
    public NotificationRegistration createRegistration() {
        final PushApi pushApi = serviceLocator.get(ApiServiceProvider.class).getContactsService();
        final PushSubscriberImpl pushSubscriber = new PushSubscriberImpl(pushApi);
        final PushTokenSource pushTokenSource = serviceLocator.get(PushTokenSource.class);
        final AnalyticsTracker analyticsTracker = serviceLocator.get(AnalyticsTracker.class);
        final DefaultSubscriptionEventFactory subscriptionEventFactory = new DefaultSubscriptionEventFactory();
        // The public constructor is used here, so the registration gets the default main-thread
        // and IO schedulers.
        return new NotificationRegistrationImpl(
                pushSubscriber,
                pushTokenSource,
                analyticsTracker,
                subscriptionEventFactory
        );
    }
}
