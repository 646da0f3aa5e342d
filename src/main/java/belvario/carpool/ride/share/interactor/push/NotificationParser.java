package belvario.carpool.ride.share.interactor.push;

import belvario.carpool.ride.share.domain.EventRecord;

import java.util.Map;

import rx.c_2;
import rx.g;

/**
 * Reads fields from a push payload map. The answers come back as streams, not as plain values.
 */
public interface NotificationParser {
    g<String> getCallbackUrl(Map<String, String> notificationData);

    c_2<EventRecord> buildNotification(Map<String, String> notificationData);

    g<Boolean> isSilentPush(Map<String, String> data);

    g<Boolean> isDisplayable(final Map<String, String> data);
}
