/*
 * Lists the avatar graph's entry points: it injects an AvatarViewerActivity and exposes a
 * RouterLifecycleBinder and an ErrorComponent. Its Builder takes an AvatarModule before build().
 */
package belvario.carpool.ride.share.di.avatar;

import belvario.carpool.ride.share.exceptions.ErrorComponent;
import belvario.carpool.ride.share.navigation.RouterLifecycleBinder;
import belvario.carpool.ride.share.ui.avatar.AvatarViewerActivity;

public interface AvatarComponent {

    void inject(AvatarViewerActivity activity);
    RouterLifecycleBinder getSyncService();
    ErrorComponent getErrorReporter();

    interface Builder {

        Builder setModule(AvatarModule module);

        AvatarComponent build();
    }
}
