/*
 * Injects a CameraScanFragment; the builder receives the fragment itself before build() returns
 * the subcomponent.
 */
package belvario.carpool.ride.share.di.profile.verification.scan;

import belvario.carpool.ride.share.ui.profile.verification.scan.CameraScanFragment;

public interface CameraScanSubcomponent {

    void inject(CameraScanFragment fragment);

    interface Builder {

        Builder cameraScanFragment(CameraScanFragment fragment);

        CameraScanSubcomponent build();
    }
}
