/*
 * Makes Comment instances Parcelable so they can travel in a Parcel. writeToParcel writes the
 * thirteen properties in a fixed order, and CREATOR reads them back in that same order into a new
 * CommentViewModel, so the two sequences must change together. Enums are written as their constant
 * names and booleans as 1 or 0 ints.
 */
package belvario.carpool.ride.share.ui.comments.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import belvario.carpool.ride.share.domain.Profile;
import belvario.carpool.ride.share.domain.TripComment;

final class CommentViewModel extends CommentValue {

    CommentViewModel(long commentId, @NonNull String avatarUrl, @NonNull String name, long userId, @NonNull Profile.Gender gender, @NonNull TripComment.Role role, long time, @NonNull String text, @Nullable String replyUserName, @NonNull TripComment.ModificationStatus status, boolean fromDescription, boolean isComplainEnabled, boolean isOnline) {
        super(commentId, avatarUrl, name, userId, gender, role, time, text, replyUserName, status, fromDescription, isComplainEnabled, isOnline);
    }

    /**
     * Android looks up this static CREATOR field to rebuild instances from a Parcel.
     */
    public static final Parcelable.Creator<CommentViewModel> CREATOR = new Parcelable.Creator<CommentViewModel>() {

        public CommentViewModel readComment(Parcel parcel) {
            // Java evaluates constructor arguments left to right, so the reads happen in the order
            // they are written here. The reply flag is 0 when a name follows and 1 when it was
            // null, matching writeToParcel. valueOf throws IllegalArgumentException if a written
            // enum name no longer exists.
            return new CommentViewModel(
                    parcel.readLong(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readLong(),
                    Profile.Gender.valueOf(parcel.readString()),
                    TripComment.Role.valueOf(parcel.readString()),
                    parcel.readLong(),
                    parcel.readString(),
                    parcel.readInt() == 0 ? parcel.readString() : null,
                    TripComment.ModificationStatus.valueOf(parcel.readString()),
                    parcel.readInt() == 1,
                    parcel.readInt() == 1,
                    parcel.readInt() == 1
            );
        }


        @Override
        public CommentViewModel createFromParcel(Parcel parcel) {
            return readComment(parcel);
        }

        @Override
        public CommentViewModel[] newArray(int parcels) {
            // Gives an empty array of the size Android asks for when it unparcels arrays.
            return createArray(parcels);
        }

        public CommentViewModel[] createArray(int parcels) {
            return new CommentViewModel[parcels];
        }

    };

    @Override
    public int describeContents() {
        // 0 means the parcelled content holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(getCommentId());
        dest.writeString(getAvatarUrl());
        dest.writeString(name());
        dest.writeLong(getUserId());
        dest.writeString(getGender().name());
        dest.writeString(getRole().name());
        dest.writeLong(getTime());
        dest.writeString(getText());
        // Writes 1 for a null reply name with no string after it, or 0 followed by the name. The
        // same flag tells the reader whether to read a string.
        if (getReplyUserName() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(getReplyUserName());
        }
        dest.writeString(getStatus().name());
        // Booleans are written as 1 for true and 0 for false, and read back by comparing with 1.
        dest.writeInt(isFromDescription() ? 1 : 0);
        dest.writeInt(isComplainEnabled() ? 1 : 0);
        dest.writeInt(isOnline() ? 1 : 0);

    }
}
