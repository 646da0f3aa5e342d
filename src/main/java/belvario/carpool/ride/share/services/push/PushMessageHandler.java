/*
 * Contract between the push service and its presenter. The handler receives notification messages
 * and data messages and follows the Lifecycle. The displaying side implements NotificationRouter
 * to show a notification, either with an Event attached or without one.
 */
package belvario.carpool.ride.share.services.push;

import belvario.carpool.ride.share.base.Lifecycle;
import belvario.carpool.ride.share.domain.Event;
import belvario.carpool.ride.share.domain.NamePair;
import belvario.carpool.ride.share.domain.PersonName;
import belvario.carpool.ride.share.services.push.notification.NotificationViewModel;

import java.util.Map;

public interface PushMessageHandler extends Lifecycle {
    void onNotificationMessage(String title, String message);

    void onDataMessage(Map<String, String> data);

    /**
     * routeWithEvent carries an Event and route does not. Both take the referenced person and the
     * target user's name.
     */
    interface NotificationRouter {
        void routeWithEvent(NotificationViewModel viewModel, Event event,
                            PersonName reference, NamePair targetUserName);

        void route(NotificationViewModel viewModel, PersonName reference,
                                NamePair targetUserName);
    }
}
