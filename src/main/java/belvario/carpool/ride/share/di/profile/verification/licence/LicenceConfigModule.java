/*
 * Binds DocumentVerifyConfig to its LICENCE value, the same constant on every call.
 */
package belvario.carpool.ride.share.di.profile.verification.licence;

import belvario.carpool.ride.share.ui.profile.verification.DocumentVerifyConfig;

public class LicenceConfigModule {

    DocumentVerifyConfig provideLicenceConfig() {
        return DocumentVerifyConfig.LICENCE;
    }
}
