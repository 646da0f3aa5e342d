/*
 * Passport variant of the shared verification component, adding no members of its own, builder
 * included.
 */
package belvario.carpool.ride.share.di.profile.verification.passport;

import belvario.carpool.ride.share.di.verification.VerificationComponent;

public interface PassportVerificationComponent extends VerificationComponent {

    interface Builder extends VerificationComponent.VerificationComponentBuilder {}

}
