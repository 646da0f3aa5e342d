/*
 * Public contract for the notification view model: abstract getters plus an abstract builder. The
 * builder's concrete form is AutoValueNotificationViewModel's nested builder, and its build()
 * returns a ParcelableNotificationViewModel.
 */
package belvario.carpool.ride.share.services.push.notification;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;

import java.util.Collections;
import java.util.List;

@AutoValue
public abstract class NotificationViewModel implements Parcelable {

    public static NotificationViewModelBuilder builder() {
        // Presetting an empty list lets build() pass its required-actions check even if setActions
        // is never called. Collections.emptyList is immutable, so callers replace it with their
        // own list rather than adding to it.
        return new AutoValueNotificationViewModel.AutoValueNotificationViewModelBuilder()
                .setActions(Collections.emptyList());
    }

    public abstract String getTitle();

    public abstract String message();

    public abstract String getImageUrl();

    public abstract String getContentImageUrl();

    public abstract List<NotificationAction> getActions();

    public abstract static class NotificationViewModelBuilder {
        public abstract NotificationViewModelBuilder setTitle(String title);

        public abstract NotificationViewModelBuilder setMessage(String message);

        public abstract NotificationViewModelBuilder setImageUrl(String imageUrl);

        public abstract NotificationViewModelBuilder setContentImageUrl(String imageUrl);

        public abstract NotificationViewModelBuilder setActions(List<NotificationAction> actions);

        public abstract NotificationViewModel build();
    }
}
