/*
 * Value type for one notification action: an EventPushAction, a title and an int icon. create
 * returns an AutoValueNotificationAction, whose constructor throws on a null action or title.
 */
package belvario.carpool.ride.share.services.push.notification;

import belvario.carpool.ride.share.domain.EventPushAction;

import com.google.auto.value.AutoValue;

import java.io.Serializable;

/**
 * Serializable, so that a NotificationViewModel's action list can be written to a Parcel.
 */
@AutoValue
public abstract class NotificationAction implements Serializable {
    /**
     * Placeholder with EventPushAction.NONE, an empty title and icon 0; it equals any action
     * created with those same three values.
     */
    public static final NotificationAction EMPTY_ACTION =
            NotificationAction.create(EventPushAction.NONE, "", 0);

    public abstract String getTitle();

    public abstract EventPushAction getAction();

    public abstract int getIcon();

    public static NotificationAction create(
            EventPushAction action,
            String title,
            int icon) {
        return new AutoValueNotificationAction(action, title, icon);
    }
}
