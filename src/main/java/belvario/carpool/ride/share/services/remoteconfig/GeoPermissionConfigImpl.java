/*
 * Answers geo-permission settings by reading Firebase Remote Config keys on each call through two
 * helpers. Integer settings arrive as longs and are narrowed to int, and string settings are
 * returned as stored.
 */
package belvario.carpool.ride.share.services.remoteconfig;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

class GeoPermissionConfigImpl implements GeoPermissionConfig {

    private final FirebaseRemoteConfig firebaseConfig;

    GeoPermissionConfigImpl(FirebaseRemoteConfig firebaseConfig) {
        this.firebaseConfig = firebaseConfig;
    }

    private int getInt(String key) {
        // The cast keeps only the low 32 bits, so a remote value of 2147483648 comes back as
        // -2147483648.
        return (int) firebaseConfig.getLong(key);
    }

    private String getString(String key) {
        return firebaseConfig.getString(key);
    }

    @Override
    public int isGeoSearchPermAsked() {
        // Returns the raw number rather than a boolean, so callers decide which values count as
        // asking.
        return getInt("ask_geo_perm_search");
    }

    @Override
    public String getGeoPermSearchTitle() {
        return getString("geo_perm_search_title");
    }

    @Override
    public String getGeoPermSearchMsg() {
        return getString("geo_perm_search_msg");
    }

    @Override
    public String getGeoPermSearchBtn() {
        return getString("geo_perm_search_btn");
    }

    @Override
    public int isGeoSuggestPermAsked() {
        return getInt("ask_geo_perm_suggest");
    }

    @Override
    public String getGeoSuggestTitle() {
        return getString("geo_perm_suggest_title");
    }

    @Override
    public int getLocationAccuracyMeters() {
        return getInt("location_accuracy_meters");
    }

    @Override
    public int getLocationTtlSec() {
        return getInt("location_ttl_sec");
    }
}
