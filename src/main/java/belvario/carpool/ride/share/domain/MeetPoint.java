/*
 * Parcelable meeting point with a name, a bounding box, a geo point, display title and subtitle, a
 * note, street, house, landmark, lists of points and tags, and a SuggestType. It is built through
 * newBuilder(), whose presets cover the two lists, the note, the suggest type, the name and the
 * landmark. Builder.build() re-wraps both lists through ImmutableList.copyOf and then hands over
 * to buildUnchecked.
 */
package belvario.carpool.ride.share.domain;

import android.os.Parcelable;

import com.facebook.common.internal.ImmutableList;
import com.google.auto.value.AutoValue;

import java.util.Collections;
import java.util.List;

@AutoValue
public abstract class MeetPoint implements Parcelable {

    public abstract String name();

    public abstract BoundingBox getCoordinates();

    public abstract GeoPoint getGeoSource();

    public abstract String getTitle();

    public abstract String getSubtitle();

    public abstract String getNote();

    public abstract List<StringPairWithList> getPoints();

    public abstract List<String> getTags();

    public abstract SuggestType getSuggestType();

    public abstract String getStreet();

    public abstract String getHouse();

    public abstract String getLandmark();

    /**
     * Defaults only points, tags, note, suggest type, name and landmark. Coordinates, geo source,
     * title, subtitle, street and house must still be set before build().
     */
    public static Builder newBuilder() {
        return new MeetPointInfo.Builder()
                .setPoints(Collections.emptyList())
                .setTags(Collections.emptyList())
                .setNote("")
                .setSuggestType(SuggestType.NONE)
                .setName("")
                .setLandmark("");
    }

	/**
	 * NONE is the suggest type newBuilder() presets; RECENT is the only other choice.
	 */
	public enum SuggestType {
		RECENT,
		NONE
	}

	@AutoValue.Builder
    public static abstract class Builder {
        public abstract Builder setCoordinates(BoundingBox boundingBox);

        public abstract Builder setGeoSource(GeoPoint geoSource);

        public abstract Builder setTitle(String title);

        public abstract Builder setSubtitle(String subtitle);

		public abstract Builder setNote(String note);

        public abstract Builder setPoints(List<StringPairWithList> point);

        public abstract Builder setTags(List<String> tags);

        public abstract Builder setSuggestType(SuggestType suggestType);

        public abstract Builder setStreet(String street);

        public abstract Builder setHouse(String house);

        public abstract Builder setLandmark(String landmark);

        public abstract Builder setName(String name);

        /**
         * These builder getters let build() read back the current lists. Both are set from the
         * start when the builder comes from newBuilder().
         */
        public abstract List<String> getTags();

        public abstract List<StringPairWithList> getPoints();

        /**
         * Package-private, so code outside the package has to go through build() and its list
         * handling.
         */
        abstract MeetPoint buildUnchecked();

        /**
         * Replaces the tag and point lists with the results of ImmutableList.copyOf before calling
         * buildUnchecked. The built value therefore holds those results, not the lists passed to
         * setTags or setPoints.
         */
        public MeetPoint build() {
            setTags(ImmutableList.copyOf(getTags()));
            setPoints(ImmutableList.copyOf(getPoints()));
            return buildUnchecked();
        }
    }
    }
