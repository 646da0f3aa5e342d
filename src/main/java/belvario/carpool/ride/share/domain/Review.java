/*
 * Immutable Parcelable review with its author, trip, text, rating and whether it was sent or
 * received. It is made either through the builder or in one call through create.
 */
package belvario.carpool.ride.share.domain;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class Review implements Parcelable {

    /**
     * Defaults are id and trip id -1, author id 0 and direction SENT; author, text and rating are
     * left to the caller.
     */
    public static  Review.Builder newBuilder() {
        return new ReviewValue.Builder()
                .setId(-1)
                .setTripId(-1)
                .setAuthorId(0)
                .setDirection(Type.SENT);
    }

    /**
     * Skips the builder defaults, so every value must be given, in the order shown.
     */
    public static Review create(long id, Profile author, long tripId, String text, int rating, long authorId, Type direction) {
        return new ReviewDataImpl(id, author, tripId, text, rating, authorId, direction);
    }


    public abstract long getId();

    public abstract long getTripId();

    public abstract long getAuthorId();

    public abstract Profile getAuthor();

    public abstract String getText();

    public abstract int getRating();

    public abstract Type getDirection();

    public enum Type {RECEIVED, SENT}


    public static abstract class Builder {
        public abstract Builder setAuthor(Profile author);

        public abstract Builder setText(String text);

        public abstract Builder setRating(int rating);

        public abstract Builder setDirection(Review.Type direction);

        public abstract Builder setTripId(long tripId);

        public abstract Builder setAuthorId(long authorId);

        public abstract Review build();
    }
}
