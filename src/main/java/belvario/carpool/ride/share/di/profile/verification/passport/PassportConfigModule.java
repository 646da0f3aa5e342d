/*
 * Binds DocumentVerifyConfig to its PASSPORT value, the same constant on every call.
 */
package belvario.carpool.ride.share.di.profile.verification.passport;

import belvario.carpool.ride.share.ui.profile.verification.DocumentVerifyConfig;

public class PassportConfigModule {

    DocumentVerifyConfig providePassportConfig() {
        return DocumentVerifyConfig.PASSPORT;
    }
}
