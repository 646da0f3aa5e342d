/*
 * Thin pass-through over VerificationController. It exposes attaching a listener, starting with an
 * id, finishing, and cancelling with a reason, and each method forwards directly to the
 * controller.
 */
package belvario.carpool.ride.share.services.verification;

import ru.pelraro.libverify.api.VerificationApi;
import ru.pelraro.libverify.controls.VerificationController;

public class VerificationControllerWrapper {
    private final VerificationController controller;

    VerificationControllerWrapper(VerificationController controller) {
        this.controller = controller;
    }

    /**
     * The listener is attached to the controller as its view.
     */
    public void setListener(ru.pelraro.libverify.controls.b listener) {
        controller.attachView(listener);
    }

    public void finish() {
        controller.finishVerification();
    }

    public void cancel(VerificationApi.CancelReason reason) {
        controller.cancel(reason);
    }

    public void onStart(String id){
        controller.onStart(id);
    }
}
