/*
 * Parcelable profile summary made of contact text, gender, age, review info, name and a creation
 * time, with a builder preset for each.
 */
package belvario.carpool.ride.share.domain;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class ProfileInfo implements Parcelable {
    public abstract LocalizedText contact();

    public abstract Profile.Gender gender();

    public abstract int age();

    public abstract ReviewInfo reviewInfo();

    public abstract String name();

    public abstract long createdAt();

    /**
     * Defaults are an empty contact text and name, age 0, gender UNKNOWN, createdAt -1 and
     * ReviewInfo.DEFAULT, so a createdAt of -1 shows that the preset was kept.
     */
    public static Builder newBuilder() {
        return new SuggestedReviewValue
                .Builder()
                .setContact(LocalizedText.ofText(""))
                .setName("")
                .setAge(0)
                .setGender(Profile.Gender.UNKNOWN)
                .setCreatedAt(-1L)
                .setReviewInfo(ReviewInfo.DEFAULT);
    }

    @AutoValue.Builder
    public abstract static class Builder {
        public abstract ProfileInfo build();

        public abstract Builder setReviewInfo(ReviewInfo reviewInfo);

        public abstract Builder setCreatedAt(long createdAt);

        public abstract Builder setGender(Profile.Gender gender);

        public abstract Builder setName(String name);

        public abstract Builder setContact(LocalizedText contact);

        public abstract Builder setAge(int age);
    }
}
