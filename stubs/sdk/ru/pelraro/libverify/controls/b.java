// Stand-in for the libverify library proper, which cannot be had here: the verification screen under the names the other controller version calls.
package ru.pelraro.libverify.controls;

import ru.pelraro.libverify.api.VerificationApi;

/**
 * The same screen as VerificationView: a(State) is showState, a(FailReason) is showError, b(FailReason) is
 * showRetryError; the other methods share their names.
 */
public interface b extends VerificationView {
    void a(VerificationController.State state);

    void a(VerificationApi.FailReason reason);

    void b(VerificationApi.FailReason reason);

    @Override
    default void showState(VerificationController.State state) {
        a(state);
    }

    @Override
    default void showError(VerificationApi.FailReason reason) {
        a(reason);
    }

    @Override
    default void showRetryError(VerificationApi.FailReason reason) {
        b(reason);
    }
}
