/*
 * Flattens a user profile of thirty-three values into an Android Parcel and rebuilds it from one.
 * writeToParcel emits the values one after another. It puts a null marker before each optional
 * string, writes booleans as 1 or 0, the gender as its enum name, lists with writeList and nested
 * values with writeParcelable. createFromParcel consumes the same positions in the same order to
 * call the constructor. Nothing in the stream names a field, so an insertion, removal or
 * reordering on one side must be mirrored exactly on the other.
 */
package belvario.carpool.ride.share.domain;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

final class ParcelableProfile extends AutoProfile {

    public static final Parcelable.Creator<ParcelableProfile> CREATOR = new Parcelable.Creator<ParcelableProfile>() {
        public ParcelableProfile createFromParcel(Parcel in) {
            // Java evaluates these arguments left to right, so each read takes the next value in
            // the stream. For a nullable string, in.readInt() == 0 ? in.readString() : null reads
            // the string only after marker 0.
            return new ParcelableProfile(
                    in.readLong(),
                    in.readInt() == 0 ? in.readString() : null,
                    in.readInt() == 0 ? in.readString() : null,
                    in.readInt(),
                    Profile.Gender.valueOf(in.readString()),
                    in.readInt() == 0 ? in.readString() : null,
                    in.readArrayList(Profile.class.getClassLoader()),
                    in.readParcelable(Profile.class.getClassLoader()),
                    in.readInt(),
                    in.readDouble(),
                    in.readInt(),
                    in.readInt(),
                    in.readInt(),
                    in.readLong(),
                    in.readLong(),
                    in.readInt() == 0 ? in.readString() : null,
                    in.readInt() == 0 ? in.readString() : null,
                    in.readInt() == 0 ? in.readString() : null,
                    in.readArrayList(Profile.class.getClassLoader()),
                    in.readArrayList(Profile.class.getClassLoader()),
                    in.readInt() == 1,
                    in.readInt() == 1,
                    in.readInt() == 1,
                    in.readInt() == 1,
                    in.readParcelable(Profile.class.getClassLoader()),
                    in.readLong(),
                    in.readParcelable(Profile.class.getClassLoader()),
                    in.readInt() == 1,
                    in.readLong(),
                    in.readArrayList(Profile.class.getClassLoader()),
                    in.readParcelable(Profile.class.getClassLoader()),
                    in.readInt()  == 1,
                    in.readArrayList(Profile.class.getClassLoader())
            );
        }
        public ParcelableProfile[] newArray(int size) { return new ParcelableProfile[size]; }
    };

    /**
     * Package-private; it passes all thirty-three values to AutoProfile unchanged and in the same
     * order.
     */
    ParcelableProfile(
            long userId,
            String name,
            String surname,
            int age,
            Profile.Gender gender,
            String description,
            List<RideSearchParams> attributes,
            LocalizedText strings,
            int height,
            double rating,
            int tripCount,
            int reviewCount,
            int carCount,
            long id,
            long createdAt,
            String avatarUrl,
            String email,
            String phone,
            List<Contact> contacts,
            List<ReviewInfo> reviews,
            boolean verified,
            boolean blocked,
            boolean online,
            boolean active,
            DocumentVerification documentStatus,
            long lastSeen,
            AppealResult stats,
            boolean photoVerified,
            long balance,
            List<SocialProviderEntry> tags,
            ProfileLastActive lastActive,
            boolean favorite,
            List<SocialVerification> socialVerifications) {
        super(
                userId,
                name,
                surname,
                age,
                gender,
                description,
                attributes,
                strings,
                height,
                rating,
                tripCount,
                reviewCount,
                carCount,
                id,
                createdAt,
                avatarUrl,
                email,
                phone,
                contacts,
                reviews,
                verified,
                blocked,
                online,
                active,
                documentStatus,
                lastSeen,
                stats,
                photoVerified,
                balance,
                tags,
                lastActive,
                favorite,
                socialVerifications);
    }

    @Override
    public int describeContents() { return 0; }

    public void writeToParcel(Parcel dest, int flags) {
        // userId goes first as a long because the first argument in createFromParcel is
        // in.readLong().
        dest.writeLong(getUserId());
        // Nullable strings are preceded by a marker: 1 for null, 0 for a present value
        if (name() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(name());
        }
        if (getName() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(getName());
        }
        dest.writeInt(getAge());
        // The gender is written by name without a null marker, so a null gender fails here and an
        // unknown name fails valueOf on read.
        dest.writeString(getGender().name());
        if (getDescription() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(getDescription());
        }
        // writeList writes each element through Parcel's generic value writing, so every element
        // must be of a type Parcel can write, such as a Parcelable.
        dest.writeList(getAttributes());
        // writeParcelable records the class name ahead of the data, so readParcelable can find the
        // matching CREATOR through the given class loader.
        dest.writeParcelable(getStrings(), flags);
        dest.writeInt(getHeight());
        dest.writeDouble(getRating());
        dest.writeInt(getTripCount());
        dest.writeInt(getReviewCount());
        dest.writeInt(getCarCount());
        // Both id and createdAt are longs and sit between carCount and the avatar URL, matching
        // the two readLong calls at the same positions.
        dest.writeLong(getId());
        dest.writeLong(getCreatedAt());
        if (getAvatarUrl() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(getAvatarUrl());
        }
        if (getEmail() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(getEmail());
        }
        if (getPhone() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(getPhone());
        }
        dest.writeList(getContacts());
        dest.writeList(getReviews());
        // The four flags verified, blocked, online and active follow in this order, each as 1 for
        // true and 0 for false.
        dest.writeInt(isVerified() ? 1 : 0);
        dest.writeInt(isBlocked() ? 1 : 0);
        dest.writeInt(isOnline() ? 1 : 0);
        dest.writeInt(isActive() ? 1 : 0);
        // The nested values documentStatus, stats and lastActive each receive the flags the caller
        // passed in.
        dest.writeParcelable(getDocumentStatus(), flags);
        dest.writeLong(getLastSeen());
        dest.writeParcelable(getStats(), flags);
        dest.writeInt(isPhotoVerified() ? 1 : 0);
        dest.writeLong(getBalance());
        dest.writeList(getTags());
        dest.writeParcelable(getLastActive(), flags);
        dest.writeInt(isFavorite() ? 1 : 0);
        // socialVerifications is the last value written and the last argument read, so a new field
        // added after it must be appended in both places.
        dest.writeList(getSocialVerifications());
    }

}
