/*
 * Answers social auth screen settings from Firebase Remote Config, reading each key on every call
 * through one string helper. The layout type is parsed from "social_scr_mode", and getConfigString
 * exposes any key, not only the ones named here.
 */
package belvario.carpool.ride.share.services.remoteconfig;

import belvario.carpool.ride.share.domain.SocialAuthScreenType;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

class SocialAuthScreenConfigImpl implements SocialAuthScreenConfig {

    private final FirebaseRemoteConfig firebaseConfig;

    SocialAuthScreenConfigImpl(FirebaseRemoteConfig firebaseConfig) {
        this.firebaseConfig = firebaseConfig;
    }

    private SocialAuthScreenType parseScreenType(String string) {
        // Only the exact value "vertical" gives VERTICAL; any other value, including an empty one,
        // falls back to HORIZONTAL.
        if (string.equals("vertical")) return SocialAuthScreenType.VERTICAL;
        return SocialAuthScreenType.HORIZONTAL;
    }

    private String getString(String param) {
        return firebaseConfig.getString(param);
    }

    @Override
    public SocialAuthScreenType getSocialScreenType() {
        return parseScreenType(getString("social_scr_mode"));
    }

    @Override
    public String getSocialTitle() {
        return getString("social_scr_social_title");
    }

    @Override
    public String getBtnNameAnd() {
        return getString("social_scr_btn_name_and");
    }

    @Override
    public String getConfigString(String key) {
        // Passes the caller's key through unchanged, so an unknown key yields whatever Firebase
        // returns for a missing string.
        return getString(key);
    }

    @Override
    public String getTitle() {
        return getString("social_scr_title");
    }
}
