/*
 * Answers profile settings from Firebase Remote Config, reading each key on every call. All
 * required-field checks go through one bitmask built from the comma-separated
 * "profile_required_fields" value, where a field's bit is its index in a fixed name array. The
 * birthday bounds are computed from the current local date instead of being read remotely.
 */
package belvario.carpool.ride.share.services.remoteconfig;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.util.Calendar;

class ProfileConfigImpl implements ProfileConfig {

    private final FirebaseRemoteConfig firebaseConfig;

    /**
     * Order matters: index j becomes bit 1 << j, so name is 0x01, surname 0x02 and so on up to
     * avatar 0x20, matching the masks in the isXRequired methods.
     */
    private String[] profileFields = {"name", "surname", "birthday", "gender", "email", "avatar"};

    ProfileConfigImpl(FirebaseRemoteConfig firebaseConfig) {
        this.firebaseConfig = firebaseConfig;
    }

    private int getRequiredFieldsMask() {
        // Entries are compared exactly and are not trimmed, so "name, email" leaves " email"
        // unmatched and sets only the name bit.
        String[] confFields = getString("profile_required_fields").split(",");
        int i = 0;
        for (int j = 0; j < profileFields.length; j++) {
            for (String conf : confFields) {
                if (!profileFields[j].equals(conf)) continue;
                // For "surname,avatar" this sets bits 1 and 5, giving 0x22 = 34. Unknown names set
                // nothing, and an empty value gives 0.
                i |= 0x01 << j; // set jth bit
                break;
            }
        }
        return i;
    }

    private boolean getBoolean(String key) {
        return firebaseConfig.getBoolean(key);
    }

    private String getString(String key) {
        return firebaseConfig.getString(key);
    }

    @Override
    public long getMinBirthdayMillis() {
        Calendar calendar = Calendar.getInstance();
        // Today minus 18 years in the default time zone, keeping the current time of day.
        calendar.add(Calendar.YEAR, -18);
        return calendar.getTimeInMillis();
    }

    @Override
    public long getMaxBirthdayMillis() {
        Calendar calendar = Calendar.getInstance();
        // Only the year is set to 1980; the month, day and time stay those of the current moment.
        calendar.set(Calendar.YEAR, 1980);
        return calendar.getTimeInMillis();
    }

    @Override
    public boolean isNameRequired() {
        // Rebuilds the mask from the current remote value on each call; bit 0x01 is name.
        return (getRequiredFieldsMask() & 0x01) > 0;
    }

    @Override
    public boolean isSurnameRequired() {
        return (getRequiredFieldsMask() & 0x02) > 0;
    }

    @Override
    public boolean isBirthdayRequired() {
        return (getRequiredFieldsMask() & 0x04) > 0;
    }

    @Override
    public boolean isGenderRequired() {
        return (getRequiredFieldsMask() & 0x08) > 0;
    }

    @Override
    public boolean isEmailRequired() {
        return (getRequiredFieldsMask() & 0x10) > 0;
    }

    @Override
    public boolean isAvatarRequired() {
        return (getRequiredFieldsMask() & 0x20) > 0;
    }

    @Override
    public String getAddPhotoBtn() {
        return getString("profile_add_photo_btn");
    }

    @Override
    public String getAddPhotoMsg() {
        return getString("profile_add_photo_msg");
    }

    @Override
    public String getAskPhotoBtn() {
        return getString("profile_ask_photo_btn");
    }

    @Override
    public String getAskPhotoMsg() {
        return getString("profile_ask_photo_msg");
    }

    @Override
    public String getAskPhotoAlready() {
        return getString("profile_ask_photo_already");
    }

    @Override
    public String getAddProfileInfoBtn() {
        return getString("profile_add_profile_info_btn");
    }

    @Override
    public String getAddProfileInfoMsg() {
        return getString("profile_add_profile_info_msg");
    }

    @Override
    public String getAskProfileInfoMsg() {
        return getString("profile_ask_profile_info_msg");
    }

    @Override
    public String getAskProfileInfoBtn() {
        return getString("profile_ask_profile_info_btn");
    }

    @Override
    public String getAskProfileInfoAlready() {
        return getString("profile_ask_profile_info_already");
    }

    @Override
    public boolean isPassportValidationEnabled() {
        return getBoolean("passport_validation_enabled");
    }

    @Override
    public boolean isPassportAppealEnabled() {
        return getBoolean("passport_appeal_enabled");
    }
}
