/*
 * Licence variant of the shared verification component, adding no members of its own, builder
 * included.
 */
package belvario.carpool.ride.share.di.profile.verification.licence;

import belvario.carpool.ride.share.di.verification.VerificationComponent;

public interface LicenceVerificationComponent extends VerificationComponent {

    interface Builder extends VerificationComponent.VerificationComponentBuilder {}

}
