package belvario.carpool.ride.share.interactor.push;

import belvario.carpool.ride.share.api.push.PushSubscriber;
import belvario.carpool.ride.share.api.push.PushTokenSource;
import belvario.carpool.ride.share.services.analytics.AnalyticsTracker;
import belvario.carpool.ride.share.services.analytics.factories.SubscriptionEventFactory;

import rx.f;
import rx.functions.b;
import rx.functions.d;

/**
 * Subscribes the device's push token and records the outcome in analytics.
 */
public class NotificationRegistrationImpl implements NotificationRegistration {

    private final PushSubscriber hubRegistrar;
    private final PushTokenSource hubClient;
    private final AnalyticsTracker analytics;
    private final SubscriptionEventFactory analyticsFactory;
    private final f observeScheduler;
    private final f subscribeScheduler;

    public NotificationRegistrationImpl(
            final PushSubscriber hubRegistrar,
            final PushTokenSource hubClient,
            final AnalyticsTracker analytics,
            final SubscriptionEventFactory analyticsFactory) {
        // The observe scheduler goes before the subscribe scheduler in this argument list.
        this(hubRegistrar,
                hubClient,
                analytics,
                analyticsFactory,
                rx.a.b.a_2.bAL(),
                rx.d.a_2.bCj());
    }

    NotificationRegistrationImpl(
            final PushSubscriber hubRegistrar,
            final PushTokenSource hubClient,
            final AnalyticsTracker analytics,
            final SubscriptionEventFactory analyticsFactory,
            final f observeScheduler,
            final f subscribeScheduler) {
        this.hubRegistrar = hubRegistrar;
        this.hubClient = hubClient;
        this.analytics = analytics;
        this.analyticsFactory = analyticsFactory;
        this.observeScheduler = observeScheduler;
        this.subscribeScheduler = subscribeScheduler;
    }

    @Override
    public rx.a_2 register() {
        // The token is fetched first and then passed to hubRegistrar.subscribe, so a failure at
        // either step reaches the same Throwable callback.
        return hubClient.getPushToken()
                .g(new d<String, rx.a_2>() {
                    @Override
                    public rx.a_2 av(final String token) {
                        return hubRegistrar.subscribe(token);
                    }
                })
                .d(subscribeScheduler)
                .c(observeScheduler)
                .c(new b<Throwable>() {
                    @Override
                    public void aw(final Throwable throwable) {
                        // A failed token fetch and a failed subscription are tracked alike, as
                        // subscribedEvent(false).
                        analytics.track(analyticsFactory.subscribedEvent(false));
                    }
                })
                .bAw()
                .b(new rx.functions.a_2() {
                    @Override
                    public void pG() {
                        // subscribedEvent(true) is tracked from the completion callback, not from
                        // inside subscribe.
                        analytics.track(analyticsFactory.subscribedEvent(true));
                    }
                });
    }
}
