/*
 * Registers for push by fetching a token from the token source and subscribing with it. It then
 * reports success or failure of the whole chain to analytics as a subscribed event. The token
 * fetch and the subscription run on the subscribe scheduler. Both analytics calls happen on the
 * observe scheduler because they are attached after observeOn.
 */
package belvario.carpool.ride.share.interactor.push;

import belvario.carpool.ride.share.api.push.PushSubscriber;
import belvario.carpool.ride.share.api.push.PushTokenSource;
import belvario.carpool.ride.share.services.analytics.AnalyticsTracker;
import belvario.carpool.ride.share.services.analytics.factories.SubscriptionEventFactory;

import rx.Scheduler;
import rx.functions.Action1;
import rx.functions.Func1;

public class NotificationRegistrationImpl implements NotificationRegistration {

    private final PushSubscriber hubRegistrar;
    private final PushTokenSource hubClient;
    private final AnalyticsTracker analytics;
    private final SubscriptionEventFactory analyticsFactory;
    private final Scheduler observeScheduler;
    private final Scheduler subscribeScheduler;

    /**
     * Defaults to the Android main thread for observing and IO for subscribing.
     */
    public NotificationRegistrationImpl(
            final PushSubscriber hubRegistrar,
            final PushTokenSource hubClient,
            final AnalyticsTracker analytics,
            final SubscriptionEventFactory analyticsFactory) {
        this(hubRegistrar,
                hubClient,
                analytics,
                analyticsFactory,
                rx.android.schedulers.AndroidSchedulers.mainThread(),
                rx.schedulers.Schedulers.io());
    }

    NotificationRegistrationImpl(
            final PushSubscriber hubRegistrar,
            final PushTokenSource hubClient,
            final AnalyticsTracker analytics,
            final SubscriptionEventFactory analyticsFactory,
            final Scheduler observeScheduler,
            final Scheduler subscribeScheduler) {
        this.hubRegistrar = hubRegistrar;
        this.hubClient = hubClient;
        this.analytics = analytics;
        this.analyticsFactory = analyticsFactory;
        this.observeScheduler = observeScheduler;
        this.subscribeScheduler = subscribeScheduler;
    }

    @Override
    public rx.Completable register() {
        // Nothing runs until the returned completable is subscribed, and each further subscription
        // fetches a token and subscribes again.
        return hubClient.getPushToken()
                .flatMapCompletable(new Func1<String, rx.Completable>() {
                    @Override
                    public rx.Completable call(final String token) {
                        return hubRegistrar.subscribe(token);
                    }
                })
                .subscribeOn(subscribeScheduler)
                .observeOn(observeScheduler)
                .doOnError(new Action1<Throwable>() {
                    @Override
                    public void call(final Throwable throwable) {
                        analytics.track(analyticsFactory.subscribedEvent(false));
                    }
                })
                .toCompletable()
                .doOnCompleted(new rx.functions.Action0() {
                    @Override
                    public void call() {
                        analytics.track(analyticsFactory.subscribedEvent(true));
                    }
                });
    }
}
