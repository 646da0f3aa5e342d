/*
 * Declares the phone suggestion mode setting and its two possible values.
 */
package belvario.carpool.ride.share.services.remoteconfig;

public interface PhoneVerificationConfigProvider {
    PhoneSuggest getPhoneSuggest();

    enum PhoneSuggest {
        DIALOG,
        NONE
    }
}
