/*
 * Watches activity results for one request code and drives the main edit view: RESULT_OK calls its
 * onStart, and any other result calls its onPause. Results for other codes are left alone here,
 * and every result still reaches the base component.
 */
package belvario.carpool.ride.share.ui.profile.widgets;

import android.app.Activity;
import android.content.Intent;

import belvario.carpool.ride.share.ui.components.ComponentBase;

public class ProfileEditResultListener extends ComponentBase {

    private final ProfileEditViewMain mainView;
    private int requestCode;

    public ProfileEditResultListener(ProfileEditViewMain mainView, int requestCode) {
        this.mainView = mainView;
        this.requestCode = requestCode;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == this.requestCode) {
            if (resultCode == Activity.RESULT_OK) {
                mainView.onStart();
            } else {
                mainView.onPause();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
