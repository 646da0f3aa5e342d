/*
 * Abstract profile view model holding name, surname, gender, avatar URL, birth day, email, about
 * text and phone number. builder() returns ProfileDigestViewModel's builder with all eight
 * properties pre-set to empty strings or Profile.Gender.UNKNOWN, so callers override only what
 * they know and can build immediately.
 */
package belvario.carpool.ride.share.ui.profile.model;

import belvario.carpool.ride.share.domain.Profile;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class ProfileModel {
  /**
   * Built from the builder defaults alone during class initialisation, giving empty strings and an
   * UNKNOWN gender.
   */
  public static final ProfileModel EMPTY = ProfileModel.builder().build();

  public static ProfileModelBuilder builder() {
    // Each call creates a new builder, so changes on one builder never reach another; setters
    // chain because each returns a builder.
    return new ProfileDigestViewModel.ProfileDigestViewModelBuilder()
      .setSurname("")
        .setAvatarUrl("")
        .setBirthDay("")
        .setEmail("")
        .setGender(Profile.Gender.UNKNOWN)
        .setAbout("")
        .setPhoneNumber("")
        .setName("");
  }

  public abstract String getSurname();

  public abstract Profile.Gender getGender();

  public abstract String getAvatarUrl();

  public abstract String getBirthDay();

  public abstract String getEmail();

  public abstract String getAbout();

  public abstract String getPhoneNumber();

  public abstract String name();

  /**
   * Every setter returns a builder for chaining; build() produces the ProfileModel. The concrete
   * subclass is the nested builder of ProfileDigestViewModel.
   */
  public static abstract class ProfileModelBuilder {
    public abstract ProfileModel build();

    public abstract ProfileModelBuilder setGender(Profile.Gender gender);

    public abstract ProfileModelBuilder setSurname(String surname);

    public abstract ProfileModelBuilder setAvatarUrl(String avatarUrl);

    public abstract ProfileModelBuilder setBirthDay(String birthDay);

    public abstract ProfileModelBuilder setEmail(String email);

    public abstract ProfileModelBuilder setAbout(String about);

    public abstract ProfileModelBuilder setPhoneNumber(String phoneNumber);

    public abstract ProfileModelBuilder setName(String name);
  }
}
