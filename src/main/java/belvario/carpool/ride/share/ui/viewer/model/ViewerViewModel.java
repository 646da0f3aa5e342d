/*
 * Declares the immutable model for one viewer row, read through abstract getters, plus an abstract
 * builder that ViewerViewModelImpl implements.
 */
package belvario.carpool.ride.share.ui.viewer.model;

import belvario.carpool.ride.share.domain.Profile;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class ViewerViewModel {
    public abstract long getUserId();

    public abstract boolean isOnline();

    public abstract String getAvatarUrl();

    public abstract String getUserInfo();

    public abstract Profile.Gender getGender();

    public abstract double getRating();

    public abstract int getVotes();

    public abstract int getNumberOfViews();

    public abstract long getLastVisitTime();

    public abstract boolean isAnonymousUser();

    /**
     * Pre-fills every required field except rating, so callers must call setRating or build()
     * throws IllegalStateException. Avatar URL and user info may stay null. Example:
     * builder().setRating(4.5).build() yields user id -1, gender UNKNOWN and zero counts.
     */
    public static Builder builder() {
        return new ViewerViewModelImpl.Builder()
                .setUserId(-1L)
                .setVotes(0)
                .setGender(Profile.Gender.UNKNOWN)
                .setNumberOfViews(0)
                .setLastVisitTime(0)
                .setAnonymousUser(false)
                .setOnline(false);
    }

    /**
     * Setters return the builder for chaining; setGender rejects null.
     */
    public static abstract class Builder {
        public abstract Builder setUserId(long userId);

        public abstract Builder setLastVisitTime(long value);

        public abstract Builder setAnonymousUser(boolean value);

        public abstract Builder setOnline(boolean value);

        public abstract Builder setGender(Profile.Gender g);

        public abstract Builder setVotes(int v);

        public abstract Builder setAvatarUrl(String u);

        public abstract Builder setUserInfo(String ui);

        public abstract Builder setNumberOfViews(int n);

        public abstract Builder setRating(double r);

        public abstract ViewerViewModel build();

    }
}
