package belvario.carpool.ride.share.domain;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;

@SuppressWarnings("unused")
@AutoValue
public abstract class TripComment implements Parcelable {

    /**
     * The author defaults to a fresh default Profile rather than null. The timestamp starts at
     * Long.MIN_VALUE, ids start at 0, the role at UNKNOWN and the modification status at NONE.
     * Text, target name and target get no defaults.
     */
    public static TripComment.Builder newBuilder(){
        return new TripCommentBase.Builder()
                .setId(0)
                .setAuthor(Profile.defaultBuilder().buildWithCopies())
                .setTargetId(0)
                .setTimestamp(Long.MIN_VALUE)
                .setRole(Role.UNKNOWN)
                .setModificationStatus(ModificationStatus.NONE);
    }

    public abstract long getId();

    public abstract long getTimestamp();

    /**
     * Returns the text of this comment.
     */
    public abstract String getText();

    public abstract Profile getAuthor();

    /**
     * Returns the target ID of this comment.
     */
    public abstract long getTargetId();

    /**
     * Returns the target name of this comment.
     */
    public abstract String getTargetName();

    public abstract Profile getTarget();

    /**
     * Returns the role of the comment author.
     */
    public abstract Role getRole();

    /**
     * REMOVED_BY_MODERATOR is the only value other than NONE.
     */
    public abstract ModificationStatus getModificationStatus();

    /**
     * This is separate from Profile.Role: it adds GUEST, so values cannot be converted by name
     * without handling that case.
     */
    public enum Role {DRIVER, PASSENGER, GUEST, UNKNOWN}

    public enum ModificationStatus {NONE, REMOVED_BY_MODERATOR}

    public static abstract class Builder {

        /**
         * Set the identifier of this comment.
         */
        public abstract Builder setId(long id);

        /**
         * Set the target identifier of this comment.
         */
        public abstract Builder setTargetId(long id);

        /**
         * Set the timestamp of this comment.
         */
        public abstract Builder setTimestamp(long timestamp);

        /**
         * Set the text of this comment.
         */
        public abstract Builder setText(String text);

        /**
         * Set the target name of this comment.
         */
        public abstract Builder setTargetName(String targetName);

        /**
         * Set the author of this comment.
         */
        public abstract Builder setAuthor(Profile author);

        /**
         * Set the target of this comment.
         */
        public abstract Builder setTarget(Profile target);

        /**
         * Set the role of this comment author.
         */
        public abstract Builder setRole(Role role);

        /**
         * Set the modification status of this comment.
         */
        public abstract Builder setModificationStatus(ModificationStatus status);

        /**
         * Build the TripComment object
         */
        public abstract TripComment build();
    }
}
