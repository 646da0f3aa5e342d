/*
 * Maps the Remote Config string "suggest_phone" to a phone-suggestion mode on each call.
 */
package belvario.carpool.ride.share.services.remoteconfig;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

class PhoneVerificationConfigImpl implements PhoneVerificationConfigProvider {

    private final FirebaseRemoteConfig firebaseConfig;

    public PhoneVerificationConfigImpl(FirebaseRemoteConfig firebaseConfig) {
        this.firebaseConfig = firebaseConfig;
    }

    /**
     * Only the exact string "dialog" selects DIALOG. Any other value, including empty or null,
     * gives NONE, because equals is called on the literal.
     */
    private PhoneSuggest parsePhoneSuggest(String string) {
        if ("dialog".equals(string)) return PhoneSuggest.DIALOG;
        return PhoneSuggest.NONE;
    }

    @Override
    public PhoneSuggest getPhoneSuggest() {
        return parsePhoneSuggest(firebaseConfig.getString("suggest_phone"));
    }

}
