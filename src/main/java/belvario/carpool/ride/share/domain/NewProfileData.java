/*
 * Immutable, parcelable profile data that is built through UserProfileBuilder. builders() returns
 * a builder with every property preset, and DEFAULT is that builder built unchanged. toBuilder()
 * returns a builder seeded with an existing instance's values, so a caller changes only the fields
 * it sets and keeps the rest.
 */
package belvario.carpool.ride.share.domain;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;

import java.util.Collections;
import java.util.List;

@AutoValue
public abstract class NewProfileData implements Parcelable {

  /**
   * Built once, at class load, from the defaults in builders().
   */
  public static final NewProfileData DEFAULT = builders().build();

  /**
   * Callers starting from this builder need to set only the fields they change. Phone also starts
   * as an empty string, and name, email and lastName are explicitly preset to null.
   */
  public static UserProfileBuilder builders() {
    // gender defaults to UNKNOWN and avatarUrl and bio to empty strings. The two timestamps
    // default to Long.MIN_VALUE, which marks them as unset.
    return new ProfileDataValue.Builder()
          .name(null)
          .email(null)
          .gender(Profile.Gender.UNKNOWN)
          .phone("")
          .avatarUrl("")
          .bio("")
          .createdAt(Long.MIN_VALUE)
          .updatedAt(Long.MIN_VALUE)
          .lastName(null)
          .ridePreferences(Collections.emptyList());
  }

  public abstract Profile.Gender gender();

  public abstract String email();

  public abstract String phone();

  public abstract String avatarUrl();

  public abstract long createdAt();

  public abstract long updatedAt();

  public abstract String bio();

  /**
   * Defaults to Collections.emptyList(), which throws on any attempt to modify it, so preferences
   * are changed by setting a new list through the builder.
   */
  public abstract List<RideSearchParams> ridePreferences();

  public abstract UserProfileBuilder toBuilder();

  public abstract String name();

  public abstract String lastName();

  @AutoValue.Builder
  public static abstract class UserProfileBuilder {

    public abstract UserProfileBuilder name(String name);

    public abstract UserProfileBuilder lastName(String lastName);

    public abstract UserProfileBuilder gender(Profile.Gender gender);

    public abstract UserProfileBuilder email(String email);

    public abstract UserProfileBuilder phone(String phone);

    public abstract UserProfileBuilder avatarUrl(String avatarUrl);

    public abstract UserProfileBuilder createdAt(long createdAt);

    public abstract UserProfileBuilder updatedAt(long updatedAt);

    public abstract UserProfileBuilder ridePreferences(List<RideSearchParams> preferences);

    public abstract UserProfileBuilder bio(String bio);

    public abstract NewProfileData build();

  }

}
