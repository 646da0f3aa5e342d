package belvario.carpool.ride.share.domain;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcels a TripCommentBase as an id, the author, optional text, two longs, an optional name, a
 * target Profile and two enum names. Each nullable string is preceded by a flag: 0 when a string
 * follows, 1 when the value is null. createFromParcel checks that flag before reading, so the
 * sequence stays aligned even when the text or the name is absent.
 */
final class TripCommentValue extends TripCommentBase {
    public static final Parcelable.Creator<TripCommentValue> CREATOR
            = new Parcelable.Creator<TripCommentValue>() {
        @Override
        public TripCommentValue[] newArray(int size) {
            return new TripCommentValue[size];
        }

        @Override
        public TripCommentValue createFromParcel(Parcel in) {
            // The mapping is by position. getId, getAuthor, getText, getTimestamp, getTargetId,
            // getTargetName, getTarget, getRole and getModificationStatus fill code, author,
            // value, time, ancestorsSize, ancestorAuthor, replyTo, role and modificationStatus, in
            // that order.
            return new TripCommentValue(
                    in.readLong(),
                    in.<Profile>readParcelable(
                            TripComment.class.getClassLoader()),
                    in.readInt() == 0? in.readString() : null,
                    in.readLong(),
                    in.readLong(),
                    in.readInt() == 0? in.readString() : null,
                    in.<Profile>readParcelable(
                            TripComment.class.getClassLoader()),
                    Enum.valueOf(TripComment.Role.class, in.readString()),
                    Enum.valueOf(TripComment.ModificationStatus.class,
                            in.readString()));
        }
    };

    TripCommentValue(long code, Profile author, String value, long time,
                     long ancestorsSize, String ancestorAuthor,
                     Profile replyTo, Role role,
                     ModificationStatus modificationStatus) {
        super(code, author, value, time, ancestorsSize, ancestorAuthor, replyTo,
                role, modificationStatus);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(getId());
        dest.writeParcelable(getAuthor(), flags);
        // A null text writes only the marker 1. Otherwise 0 is followed by the string, which is
        // the exact pair the reader's ternary expects.
        if (getText() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(getText());
        }
        dest.writeLong(getTimestamp());
        dest.writeLong(getTargetId());
        if (getTargetName() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(getTargetName());
        }
        dest.writeParcelable(getTarget(), flags);
        // Role and ModificationStatus must be non-null, because name() is called on them. On
        // reading, Enum.valueOf rejects any name that no longer matches a constant.
        dest.writeString(getRole().name());
        dest.writeString(getModificationStatus().name());
    }
}
