/*
 * Declares remote profile settings: birthday bounds in milliseconds, which profile fields are
 * required, texts for the photo and profile-info prompts, and passport validation and appeal
 * switches.
 */
package belvario.carpool.ride.share.services.remoteconfig;

public interface ProfileConfig {
    long getMinBirthdayMillis();

    long getMaxBirthdayMillis();

    boolean isNameRequired();

    boolean isSurnameRequired();

    boolean isBirthdayRequired();

    boolean isGenderRequired();

    boolean isEmailRequired();

    boolean isAvatarRequired();

    String getAddPhotoBtn();

    String getAddPhotoMsg();

    String getAskPhotoBtn();

    String getAskPhotoMsg();

    String getAskPhotoAlready();

    String getAddProfileInfoBtn();

    String getAddProfileInfoMsg();

    String getAskProfileInfoMsg();

    String getAskProfileInfoBtn();

    String getAskProfileInfoAlready();

    boolean isPassportValidationEnabled();

    boolean isPassportAppealEnabled();
}
