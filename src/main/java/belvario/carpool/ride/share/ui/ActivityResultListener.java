/*
 * Callback contract that hands an activity result on to another object.
 */
package belvario.carpool.ride.share.ui;

import android.content.Intent;

public interface ActivityResultListener {
    void onActivityResult2(int requestCode, int resultCode, Intent data);
}
