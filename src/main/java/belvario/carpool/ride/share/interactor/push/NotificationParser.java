/*
 * Declares how a push payload map is turned into a callback URL, an event record, and silent and
 * displayable flags, each wrapped in an Rx type.
 */
package belvario.carpool.ride.share.interactor.push;

import belvario.carpool.ride.share.domain.EventRecord;

import java.util.Map;

import rx.Observable;
import rx.Single;

public interface NotificationParser {
    Single<String> getCallbackUrl(Map<String, String> notificationData);

    Observable<EventRecord> buildNotification(Map<String, String> notificationData);

    Single<Boolean> isSilentPush(Map<String, String> data);

    Single<Boolean> isDisplayable(final Map<String, String> data);
}
