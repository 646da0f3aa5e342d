/*
 * UI component that tells the verification controller to finish verification when onFinish runs,
 * after the base class has done its own finish handling.
 */
package belvario.carpool.ride.share.services.verification;

import belvario.carpool.ride.share.ui.components.ComponentBase;

import ru.pelraro.libverify.controls.VerificationController;

public class VerificationCompleteHandler extends ComponentBase {
    private final VerificationController controller;

    public VerificationCompleteHandler(VerificationController controller) {
        this.controller = controller;
    }

    @Override
    public void onFinish() {
        super.onFinish();
        controller.finishVerification();
    }
}
