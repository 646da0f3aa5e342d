/*
 * Maps a FragmentActivity to its support FragmentManager; ActivityFragmentManagerFactory
 * null-checks the result.
 */
package belvario.carpool.ride.share.permissions.module;

import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;

public class ActivityFragmentManagerModule {

    FragmentManager provideSupportFragmentManager(FragmentActivity view) {
        return view.getSupportFragmentManager();
    }


}
