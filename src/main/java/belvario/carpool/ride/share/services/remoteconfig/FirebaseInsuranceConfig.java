/*
 * Answers the insurance title and visibility questions by reading keys from the wrapped Firebase
 * Remote Config on every call, so each answer reflects whichever values are active at that moment.
 */
package belvario.carpool.ride.share.services.remoteconfig;

class FirebaseInsuranceConfig implements InsuranceConfig {

    private final com.google.firebase.remoteconfig.FirebaseRemoteConfig remoteConfig;

    FirebaseInsuranceConfig(com.google.firebase.remoteconfig.FirebaseRemoteConfig remoteConfig) {
        this.remoteConfig = remoteConfig;
    }

    private long getLong(String key) {
        return remoteConfig.getLong(key);
    }

    private String getString(String key) {
        return remoteConfig.getString(key);
    }

    @Override
    public String getBookingInsuranceTitle() {
        return getString("booking_insurance_title");
    }

    @Override
    public boolean isInsuranceSearchShown() {
        // Only a stored value of exactly 1 counts as shown; 0, 2 or -1 all give false.
        return getLong("show_insurance_search") == 1L;
    }

    @Override
    public boolean isInsuranceBookingShown() {
        return getLong("show_insurance_booking") == 1L;
    }

    @Override
    public String getInsuranceSearchTitle() {
        return getString("insurance_search_title");
    }
}
