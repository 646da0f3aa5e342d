/*
 * Presenter for the verification host screen. It opens the availability dialog on first creation
 * and hands back presses to the router.
 */
package belvario.carpool.ride.share.ui.profile.verification;

import android.os.Bundle;

import belvario.carpool.ride.share.base.BasePresenter;
import belvario.carpool.ride.share.exceptions.ExceptionHandler;
import belvario.carpool.ride.share.navigation.Router;
import belvario.carpool.ride.share.ui.profile.verification.navigation.DocumentScreens;

public class IntroScreen extends BasePresenter implements BackPressHandler {
    private final Router router;

    public IntroScreen(ExceptionHandler errors, Router router) {
        super(errors);
        this.router = router;
    }

    @Override
    public void onBackPressed() {
        router.back();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // A non-null bundle means the screen is being restored, so the dialog is not pushed again.
        if (savedInstanceState == null) {
            router.navigateTo(DocumentScreens.availableDialogScreen());
        }
    }
}
