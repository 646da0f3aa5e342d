/*
 * Holds a trip criteria value made of two strings and compares and hashes it by those strings. It
 * is carried across a Parcel and rebuilt by CREATOR, which reads the strings back in write order.
 * Builder setters reject null and build checks that both were set, so an instance made through the
 * Builder always holds two non-null strings.
 */
package belvario.carpool.ride.share.ui.mytrips.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Immutable value whose equality and hash cover the title and the subtitle. It is written to a
 * Parcel as the two strings, title first.
 */
final class AutoValue_TripCriteria extends TripCriteria {

    private final String title;
    private final String subtitle;

    private AutoValue_TripCriteria(
            final String title,
            final String subtitle) {
        this.title = title;
        this.subtitle = subtitle;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public String getSubtitle() {
        return subtitle;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Accepts any TripCriteria, not just this class, and compares through the getters, so
        // another implementation with equal strings counts as equal.
        if (o instanceof TripCriteria) {
            TripCriteria that = (TripCriteria) o;
            return this.title.equals(that.getTitle())
                    && this.subtitle.equals(that.getSubtitle());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Mixes both strings using the multiplier 1000003 in int arithmetic, which wraps on
        // overflow. h becomes 1000003, is XORed with the title hash, multiplied again and XORed
        // with the subtitle hash. Equal title and subtitle therefore give equal hashes, matching
        // equals.
        int h = 1;
        h *= 1000003;
        h ^= this.title.hashCode();
        h *= 1000003;
        h ^= this.subtitle.hashCode();
        return h;
    }

    @Override
    public String toString() {
        return "TripCriteria{"
                + "title=" + title + ", "
                + "subtitle=" + subtitle
                + "}";
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so 0 is the value the Parcelable contract expects.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // createFromParcel reads the strings back in this order.
        dest.writeString(title);
        dest.writeString(subtitle);
    }

    public static final Parcelable.Creator<AutoValue_TripCriteria> CREATOR = new Parcelable.Creator<AutoValue_TripCriteria>() {
        @Override
        public AutoValue_TripCriteria createFromParcel(Parcel in) {
            // Java evaluates arguments left to right, so the first readString fills title and the
            // second fills subtitle, mirroring writeToParcel.
            return new AutoValue_TripCriteria(in.readString(), in.readString());
        }

        @Override
        public AutoValue_TripCriteria[] newArray(int size) {
            // Used by the Parcel machinery to allocate typed arrays; every slot starts null.
            return new AutoValue_TripCriteria[size];
        }
    };

    /**
     * Both properties are required; build() names every one that was never set.
     */
    static final class Builder implements TripCriteria.Builder {

        private String title;
        private String subtitle;

        Builder() {
        }

        @Override
        public TripCriteria.Builder setTitle(String title) {
            if (title == null) {
                throw new NullPointerException("Null title");
            }
            this.title = title;
            return this;
        }

        @Override
        public TripCriteria.Builder setSubtitle(String subtitle) {
            if (subtitle == null) {
                throw new NullPointerException("Null subtitle");
            }
            this.subtitle = subtitle;
            return this;
        }

        @Override
        public TripCriteria build() {
            // Collects the name of each unset property so one exception can report both; a builder
            // with neither set fails with "Missing required properties: title subtitle".
            String missing = "";
            if (this.title == null) {
                missing += " title";
            }
            if (this.subtitle == null) {
                missing += " subtitle";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new AutoValue_TripCriteria(
                    this.title,
                    this.subtitle);
        }
    }
}
