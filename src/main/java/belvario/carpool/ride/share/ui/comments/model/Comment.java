/*
 * Immutable, Parcelable view model for one trip comment, declared as abstract accessors plus a
 * Builder in the AutoValue style. Instances come only from builder() or toBuilder(), whose
 * concrete classes are in CommentValue. Every accessor marked NonNull is enforced by null checks
 * there.
 */
package belvario.carpool.ride.share.ui.comments.model;

import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import belvario.carpool.ride.share.domain.Profile;
import belvario.carpool.ride.share.domain.TripComment;

import com.google.auto.value.AutoValue;

/**
 * Нельзя создавать напрямую! использовать сборщик #builder()
 */
@AutoValue
public abstract class Comment implements Parcelable {

    /**
     * Presets every field except avatarUrl, name, text and replyUserName. Callers must set the
     * first three before build(), or it throws IllegalStateException. replyUserName may stay null.
     */
    public static Builder builder() {
        return new CommentValue.CommentValueBuilder()
                .setCommentId(0L)
                .setUserId(0L)
                .setGender(Profile.Gender.UNKNOWN)
                .setRole(TripComment.Role.UNKNOWN)
                .setFromDescription(false)
                .setTime(0L)
                .setIsComplainEnabled(false)
                .setStatus(TripComment.ModificationStatus.NONE)
                .setIsOnline(false);
    }

    public abstract long getCommentId();

    @NonNull
    public abstract String getAvatarUrl();

    @NonNull
    public abstract Profile.Gender getGender();

    public abstract long getTime();

    @NonNull
    public abstract String getText();

    @NonNull
    public abstract TripComment.Role getRole();

    @Nullable
    public abstract String getReplyUserName();

    @NonNull
    public abstract TripComment.ModificationStatus getStatus();

    public abstract boolean isFromDescription();

    public abstract boolean isComplainEnabled();

    /**
     * Returns a builder preloaded with all thirteen values of this comment, so a changed copy can
     * be built without touching the original.
     */
    public abstract Builder toBuilder();

    /**
     * The display name of the comment's author, or of the driver for a description entry.
     */
    @NonNull
    public abstract String name();

    public abstract long getUserId();

    public abstract boolean isOnline();

    /**
     * Setters for NonNull values throw NullPointerException on null at once, not at build().
     */
    public abstract static class Builder {

        public abstract Builder setCommentId(long commentId);

        public abstract Builder setUserId(long userId);

        public abstract Builder setGender(Profile.Gender gender);

        public abstract Builder setRole(TripComment.Role role);

        public abstract Builder setTime(long time);

        public abstract Builder setFromDescription(boolean state);

        public abstract Builder setIsComplainEnabled(boolean state);

        public abstract Builder setStatus(TripComment.ModificationStatus status);

        public abstract Builder setIsOnline(boolean isOnline);

        public abstract Builder setAvatarUrl(@NonNull String avatarUrl);

        public abstract Builder setName(@NonNull String name);

        public abstract Builder setText(@NonNull String text);

        public abstract Builder setReplyUserName(@Nullable String replyUserName);

        /**
         * Throws IllegalStateException listing every required property that was never set.
         */
        public abstract Comment build();
    }
}
