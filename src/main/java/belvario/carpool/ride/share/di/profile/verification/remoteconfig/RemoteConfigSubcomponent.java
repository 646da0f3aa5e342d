/*
 * The builder receives the RemoteConfigModule, which carries the fragment, before build() returns
 * the subcomponent that injects a RemoteConfigFragment.
 */
package belvario.carpool.ride.share.di.profile.verification.remoteconfig;

import belvario.carpool.ride.share.ui.profile.verification.sent.RemoteConfigFragment;

public interface RemoteConfigSubcomponent {

    void inject(RemoteConfigFragment remoteConfigFragment);

    interface Builder {

        Builder remoteConfigModule(RemoteConfigModule remoteConfigModule);

        RemoteConfigSubcomponent build();
    }

}
