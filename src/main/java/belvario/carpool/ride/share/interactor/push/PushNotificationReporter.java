/*
 * Reports push notification activity. Opened events are saved through the ride interactor, and
 * received events go to the push dispatcher, optionally followed by an acknowledgement. Opened and
 * dismissed marks are sent as fetches through the URL fetch service. The completables built in
 * this class subscribe on IO and observe on the Android main thread.
 */
package belvario.carpool.ride.share.interactor.push;

import android.text.TextUtils;

import belvario.carpool.ride.share.api.ApiServiceProvider;
import belvario.carpool.ride.share.api.UrlFetchService;
import belvario.carpool.ride.share.domain.NamePair;
import belvario.carpool.ride.share.domain.PersonName;
import belvario.carpool.ride.share.domain.StringAttributes;
import belvario.carpool.ride.share.interactor.tracking.RideInteractor;
import belvario.carpool.ride.share.services.push.PushDispatcher;
import belvario.carpool.ride.share.util.StringUtils;

import java.util.HashMap;
import java.util.Map;

import rx.functions.Func0;

public class PushNotificationReporter {
    private final RideInteractor notifier;
    private final ApiServiceProvider trackerSource;
    private final PushDispatcher pushService;

    /**
     * Package-private, so instances come from PushNotificationReporterProvider.
     */
    PushNotificationReporter(RideInteractor notifier, ApiServiceProvider trackerSource, PushDispatcher pushService) {
        this.notifier = notifier;
        this.trackerSource = trackerSource;
        this.pushService = pushService;
    }

    /**
     * Fetched from the provider on each use rather than stored in a field.
     */
    private UrlFetchService getAnalyticsTracker() {
        return trackerSource.getUrlFetchService();
    }

    /**
     * defer builds the attribute map at subscription time, so the person name is read then rather
     * than when sendPush is called.
     */
    private rx.Completable sendPush(final String eventName, final PersonName personName) {
        return rx.Completable.defer(new Func0<rx.Completable>() {
            @Override
            public rx.Completable call() {
                // Only non-empty values are added. For example, a name with a type set and empty
                // given and family names produces a map holding only type. The promo_type and
                // promo_subtype keys are the same ones NotificationParserImpl reads.
                Map<String, String> attributes = new HashMap<>();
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
        }).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());
    }

    private rx.Completable recordOpened(String pushNotificationId) {
        // The fetched result is discarded, so only completion or error reaches the caller.
        return getAnalyticsTracker().fetchResult(pushNotificationId).toCompletable().subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());
    }

    private rx.Completable recordDismissed(String pushNotificationId) {
        return getAnalyticsTracker().fetchEmpty(pushNotificationId).toCompletable().subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());
    }

    public rx.Completable notifyOpened(PersonName personName) {
        return sendPush("opened", personName);
    }

    /**
     * The acknowledgement is sent only when hubPushInfo is non-null and has a non-empty first
     * name, and only after the statistics call completes. Otherwise the statistics completable is
     * returned alone. No scheduler switch is added on this path.
     */
    public rx.Completable notifyReceived(final PersonName personName, NamePair hubPushInfo) {
        rx.Completable receivedPush = this.pushService.sendStatistics("received", personName);
        return hubPushInfo == null || TextUtils.isEmpty(hubPushInfo.getFirstName()) ? receivedPush : receivedPush.andThen(this.pushService.sendAck(hubPushInfo.getFirstName()));
    }

    public rx.Completable markOpened(String pushNotificationId) {
        return recordOpened(pushNotificationId);
    }

    public rx.Completable markDismissed(String pushNotificationId) {
        return recordDismissed(pushNotificationId);
    }
}
