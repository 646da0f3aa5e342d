/*
 * Adds Parcel support to the notification view model. writeToParcel and CREATOR handle the five
 * fields in one fixed order, and the value behaviour comes from the superclass.
 */
package belvario.carpool.ride.share.services.push.notification;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

final class ParcelableNotificationViewModel extends AutoValueNotificationViewModel {
    ParcelableNotificationViewModel(
            String title,
            String message,
            String imageUrl,
            List<NotificationAction> actions,
            String contentImageUrl) {
        super(title, message, imageUrl, actions, contentImageUrl);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so this returns 0.
        return 0;
    }

    // Each nullable string is preceded by a marker: 0 when a value follows, 1 when it is null.
    @Override
    public void writeToParcel(Parcel src, int i) {
        if (getTitle() == null) {
            src.writeInt(1);
        } else {
            src.writeInt(0);
            src.writeString(getTitle());
        }
        if (message() == null) {
            src.writeInt(1);
        } else {
            src.writeInt(0);
            src.writeString(message());
        }
        if (getImageUrl() == null) {
            src.writeInt(1);
        } else {
            src.writeInt(0);
            src.writeString(getImageUrl());
        }
        // The list goes between imageUrl and contentImageUrl and carries no null marker, since
        // actions is never null; the reader must take it at the same position.
        src.writeList(getActions());
        if (getContentImageUrl() == null) {
            src.writeInt(1);
        } else {
            src.writeInt(0);
            src.writeString(getContentImageUrl());
        }
    }

    public static final Parcelable.Creator<ParcelableNotificationViewModel> CREATOR = new Parcelable.Creator<ParcelableNotificationViewModel>() {
        @Override
        public ParcelableNotificationViewModel createFromParcel(Parcel src) {
            // Java evaluates constructor arguments left to right, so the reads happen in write
            // order. For example, a null title followed by the message "Hi" is written as 1, 0,
            // "Hi" and read back as null, "Hi".
            return new ParcelableNotificationViewModel(
                    (src.readInt() == 0) ? src.readString() : null,
                    (src.readInt() == 0) ? src.readString() : null,
                    (src.readInt() == 0) ? src.readString() : null,
                    src.readArrayList(NotificationViewModel.class.getClassLoader()),
                    (src.readInt() == 0) ? src.readString() : null
            );
        }

        @Override
        public ParcelableNotificationViewModel[] newArray(int size) {
            return new ParcelableNotificationViewModel[size];
        }
    };
}
