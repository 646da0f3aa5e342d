/*
 * Decides what to do with each incoming push message and drives display, reporting and analytics.
 * Data messages go through the NotificationParser. For a silent push, the callback value is marked
 * opened through the reporter. Any other data message is checked for displayability, built into an
 * EventRecord, reported as received, routed and tracked. Plain notification messages with a
 * non-empty title and body are routed directly. Both entry points first start a profile load, and
 * most inner subscriptions are registered with addSubscription.
 */
package belvario.carpool.ride.share.services.push;

import belvario.carpool.ride.share.api.Mapper;
import belvario.carpool.ride.share.base.BasePresenter;
import belvario.carpool.ride.share.domain.Event;
import belvario.carpool.ride.share.domain.EventRecord;
import belvario.carpool.ride.share.domain.NamePair;
import belvario.carpool.ride.share.domain.PersonName;
import belvario.carpool.ride.share.exceptions.NoOpErrorHandler;
import belvario.carpool.ride.share.interactor.user.ProfileLoader;
import belvario.carpool.ride.share.interactor.push.NotificationParser;
import belvario.carpool.ride.share.interactor.push.PushNotificationReporter;
import belvario.carpool.ride.share.services.analytics.AnalyticsTracker;
import belvario.carpool.ride.share.services.analytics.factories.PushEventFactory;
import belvario.carpool.ride.share.services.push.notification.NotificationViewModel;
import belvario.carpool.ride.share.util.StringUtils;

import java.util.Locale;
import java.util.Map;

import rx.functions.Actions;

public class PushMessagingPresenter extends BasePresenter implements PushMessageHandler {
    private final NotificationRouter router;
    final NotificationParser notificationParser;
    private final PushNotificationReporter reporter;
    private final Mapper<NotificationViewModel, EventRecord> eventMapper;
    final AnalyticsTracker analyticsTracker;
    final PushEventFactory pushEventFactory;
    private final ProfileLoader profileLoader;

    public PushMessagingPresenter(NotificationRouter router, NotificationParser notificationParser,
                                  PushNotificationReporter reporter,
                                  Mapper<NotificationViewModel, EventRecord> eventMapper,
                                  AnalyticsTracker analyticsTracker,
                                  PushEventFactory pushEventFactory, ProfileLoader profileLoader) {
        super(new NoOpErrorHandler());

        this.router = router;
        this.notificationParser = notificationParser;
        this.reporter = reporter;
        this.eventMapper = eventMapper;
        this.analyticsTracker = analyticsTracker;
        this.pushEventFactory = pushEventFactory;
        this.profileLoader = profileLoader;
    }

    /**
     * Loads the profile and throws the result away. Errors go to an ErrorAction backed by a no-op
     * handler. It is called before each data message and before each valid notification message.
     */
    private void ensureSubscribed() {
        profileLoader.loadProfile().subscribe(Actions.empty(),
                new ErrorAction(new NoOpErrorHandler()));
    }

    /**
     * Fire-and-forget. Completion is ignored, errors go to the default ErrorAction, and the
     * subscription is not added to the presenter.
     */
    private void reportReceived(PersonName target, NamePair author) {
        reporter.notifyReceived(target, author).subscribe(Actions.empty(), new ErrorAction());
    }

    /**
     * Works in two steps. First it asks the parser whether the data can be shown. Only when the
     * answer is true is the notification built and its EventRecord passed to EventSubscriber. Data
     * that cannot be shown is dropped without a trace.
     */
    final void handleNotificationData(final Map<String, String> data) {
        addSubscription(notificationParser.isDisplayable(data).subscribe(
                new ObservablePresenter<Boolean>() {
                    @Override
                    public void onNext(Boolean isDisplayable) {
                        if (isDisplayable) {
                            addSubscription(notificationParser.buildNotification(data)
                                    .subscribe(new EventSubscriber()));
                        }
                    }
                })
        );
    }

    @Override
    public void onDataMessage(final Map<String, String> data) {
        // The profile load starts for every data message, silent or not.
        ensureSubscribed();
        addSubscription(notificationParser.isSilentPush(data).subscribe(
                new ObservablePresenter<Boolean>() {
                    @Override
                    public void onNext(Boolean isSilent) {
                        if (isSilent) {
                            addSubscription(notificationParser.getCallbackUrl(data)
                                    .subscribe(new SilentPushSubscriber()));
                            // The silent type is tracked as soon as the check succeeds, without
                            // waiting for the callback value to be handled.
                            analyticsTracker.track(pushEventFactory.receivedEvent("silent"));
                        } else {
                            handleNotificationData(data);
                        }
                    }
                })
        );
    }

    @Override
    public void onNotificationMessage(String title, String message) {
        // A missing or empty title or body drops the message before the profile load and before
        // the router is called.
        if (title == null || title.isEmpty() || message == null || message.isEmpty()) {
            return;
        }

        final NotificationViewModel model = NotificationViewModel.builder()
                .setTitle(title)
                .setMessage(message)
                .build();
        ensureSubscribed();
        // There is no event context here, so the message is routed with an all-empty PersonName
        // and a null target name.
        router.route(model, PersonName.of("", "", ""), null);
    }

    /**
     * Handles a built EventRecord. Records without an Event are ignored. Otherwise it reports
     * receipt, routes the mapped view model together with the Event, and sends an analytics event.
     */
    class EventSubscriber extends ObservablePresenter<EventRecord> {
        @Override
        public void onNext(EventRecord event) {
            final Event event1 = event.event();
            if (event1 == null) {
                return;
            }

            // The PersonName is assembled from the record's reference, message and targetId, in
            // that order. The same value is used both for the report and for the route.
            final PersonName targetPerson = PersonName.of(event.reference(), event.message(), event.targetId());

            reportReceived(targetPerson, event.detail());
            router.routeWithEvent(eventMapper.mapOne(event), event1,
                    targetPerson, event.detail());

            // The analytics type is the Event type's enum name lowercased with Locale.US. For
            // example, a constant named TRIP_STARTED is tracked as trip_started.
            analyticsTracker.track(pushEventFactory.receivedEvent(
                    event1.getType().name().toLowerCase(Locale.US)));
        }
    }

    /**
     * Receives the callback value of a silent push. Null or empty values are ignored, and any
     * other value is passed to reporter.markOpened.
     */
    class SilentPushSubscriber extends ObservablePresenter<String> {
        @Override
        public void onNext(String topic) {
            if (!StringUtils.isNullOrEmpty(topic)) {
                rx.Completable observable = reporter.markOpened(topic);
                addSubscription(observable.subscribe(Actions.empty(), new EventSubscriber()));
            }
        }
    }
}
