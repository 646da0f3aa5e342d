/*
 * Callbacks through which VerificationController drives the UI: phone or code screen, loading,
 * hints, errors, timer resets, detected phone, sent code and final success.
 */
package ru.pelraro.libverify.controls;

import ru.pelraro.libverify.api.VerificationApi;

public interface VerificationView {
    void showState(VerificationController.State state);
    void showHint(String hint);
    void setLoading(boolean loading);
    void showError(VerificationApi.FailReason reason);
    void showRetryError(VerificationApi.FailReason reason);
    void resetTimer();
    void onPhoneDetected(String phone);
    void onCodeSent();
    void onVerificationSuccess(String phone, String sessionId, String token);
}
