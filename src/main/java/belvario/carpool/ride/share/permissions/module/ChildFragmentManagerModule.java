/*
 * Maps a support Fragment to its child FragmentManager; ChildFragmentManagerFactory null-checks
 * the result.
 */
package belvario.carpool.ride.share.permissions.module;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

public class ChildFragmentManagerModule {


    FragmentManager provideChildFragmentManager(Fragment fragment) {
        return fragment.getChildFragmentManager();
    }
}
