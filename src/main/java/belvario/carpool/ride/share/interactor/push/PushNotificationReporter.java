package belvario.carpool.ride.share.interactor.push;

import android.text.TextUtils;

import belvario.carpool.ride.share.api2.ApiServiceProvider;
import belvario.carpool.ride.share.api2.UrlFetchService;
import belvario.carpool.ride.share.domain.NamePair;
import belvario.carpool.ride.share.domain.PersonName;
import belvario.carpool.ride.share.domain.StringAttributes;
import belvario.carpool.ride.share.interactor.tracking.RideInteractor;
import belvario.carpool.ride.share.services.push.PushDispatcher;
import belvario.carpool.ride.share.util.StringUtils;

import java.util.HashMap;
import java.util.Map;

import rx.functions.c;

/**
 * Reports what happens to a push: opened and received statistics, plus open and dismiss marks sent
 * through the URL fetch service.
 */
public class PushNotificationReporter {
    private final RideInteractor notifier;
    private final ApiServiceProvider trackerSource;
    private final PushDispatcher pushService;

    PushNotificationReporter(RideInteractor notifier, ApiServiceProvider trackerSource, PushDispatcher pushService) {
        this.notifier = notifier;
        this.trackerSource = trackerSource;
        this.pushService = pushService;
    }

    private UrlFetchService getAnalyticsTracker() {
        // Fetched again on every call rather than stored, so each report uses whatever service
        // trackerSource returns at that moment.
        return trackerSource.getUrlFetchService();
    }

    private rx.a_2 sendPush(final String eventName, final PersonName personName) {
        return rx.a_2.a(new c<rx.a_2>() {
            @Override
            public rx.a_2 call() {
                // The map is built inside call(), so personName is read when that callback runs,
                // not when sendPush is invoked.
                Map<String, String> attributes = new HashMap<>();
                // Null or empty name parts are left out of the map. Given name and family name go
                // under promo_type and promo_subtype, the same keys NotificationParserImpl reads.
                if (!StringUtils.isNullOrEmpty(personName.getType())) {
                    attributes.put("type", personName.getType());
                }
                if (!StringUtils.isNullOrEmpty(personName.getGivenName())) {
                    attributes.put("promo_type", personName.getGivenName());
                }
                if (!StringUtils.isNullOrEmpty(personName.getFamilyName())) {
                    attributes.put("promo_subtype", personName.getFamilyName());
                }
                return PushNotificationReporter.this.notifier.saveTrips(StringAttributes.of("push_notification", eventName, attributes));
            }
        }).b(rx.d.a_2.bCj()).a(rx.a.b.a_2.bAL());
    }

    private rx.a_2 recordOpened(String pushNotificationId) {
        return getAnalyticsTracker().fetchResult(pushNotificationId).bAw().b(rx.d.a_2.bCj()).a(rx.a.b.a_2.bAL());
    }

    private rx.a_2 recordDismissed(String pushNotificationId) {
        return getAnalyticsTracker().fetchEmpty(pushNotificationId).bAw().b(rx.d.a_2.bCj()).a(rx.a.b.a_2.bAL());
    }

    /**
     * Unlike notifyReceived, this records through notifier.saveTrips, not through the push
     * dispatcher.
     */
    public rx.a_2 notifyOpened(PersonName personName) {
        return sendPush("opened", personName);
    }

    public rx.a_2 notifyReceived(final PersonName personName, NamePair hubPushInfo) {
        rx.a_2 receivedPush = this.pushService.sendStatistics("received", personName);
        // The ack is added only when hubPushInfo is present with a non-empty first name. Otherwise
        // only the received statistic is sent.
        return hubPushInfo == null || TextUtils.isEmpty(hubPushInfo.getFirstName()) ? receivedPush : receivedPush.c(this.pushService.sendAck(hubPushInfo.getFirstName()));
    }

    public rx.a_2 markOpened(String pushNotificationId) {
        return recordOpened(pushNotificationId);
    }

    public rx.a_2 markDismissed(String pushNotificationId) {
        return recordDismissed(pushNotificationId);
    }
}
