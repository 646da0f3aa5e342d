/*
 * Drives a phone-verification screen by starting, resuming, cancelling and completing sessions
 * through a lazily created VerificationApi, and turns session-state updates into calls on an
 * attached VerificationView. State callbacks from the API are posted to the main-thread handler
 * and checked against the current session id, so updates for other sessions are dropped. The
 * session id is saved in the environment's preferences, which lets attachView resume an earlier
 * session by asking the API for its state. Subclasses supply configuration through
 * VerificationEnvironment and may override the protected handle and do hooks.
 */
package ru.pelraro.libverify.controls;

import android.content.Context;
import android.text.TextUtils;

import java.util.List;

import ru.pelraro.libverify.api.ProfileData;
import ru.pelraro.libverify.api.VerificationApi;
import ru.pelraro.libverify.utils.Logger;

public abstract class VerificationController implements VerificationEnvironment {
    protected final Context context;
    /**
     * Id of the active session; null or empty means there is no session. saveSessionId mirrors it
     * to the "verification_session_id" preference and resetSession clears it there too.
     */
    private String sessionId;
    /**
     * Latest descriptor reported for sessionId; it stays null until the first state update arrives
     * and is cleared with the session.
     */
    private VerificationApi.SessionDescriptor session;
    private VerificationApi api;
    private VerificationView view;
    /**
     * Wall-clock millis at which the current code or call countdown started; getRemainingTime
     * measures from here, and a value of 0 makes the countdown read as already expired.
     */
    private long startTime;
    private List<VerificationApi.PhoneInfo> sessionPhones;
    /**
     * Single listener instance, registered once with the API in getApi and also passed to
     * requestSessionState.
     */
    private final StateListener stateListener = new StateListener();
    private final SessionsListener sessionsListener = new SessionsListener();

    private boolean pending = false;

    public enum State {
        EnterPhone, EnterSmsCode
    }

    /**
     * Returns true for an empty sequence because no character fails the check; isValidCode rejects
     * empty codes before it gets here.
     */
    private static boolean isDigitsOnly(final CharSequence str) {
        for (int i = 0; i < str.length(); i++) {
            if (!Character.isDigit(str.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    public VerificationController(final Context context) {
        this.context = context;
    }

    public boolean cancel(final VerificationApi.CancelReason reason) {
        return cancelSession(reason);
    }

    /**
     * Runs on the main thread via StateListener. Updates for any id other than the current one are
     * ignored, and a null descriptor ends the session. Otherwise the timeout comparison must run
     * before this.session is replaced, because it needs the old descriptor.
     */
    private void handleSessionState(final String sessionId, final VerificationApi.SessionDescriptor session) {
        if (!TextUtils.equals(sessionId, this.sessionId)) {
            return;
        }

        if (session == null) {
            resetSession();
            return;
        }
        handleTimeoutChange(this.session, session);
        this.session = session;
        // INITIAL and VERIFYING_PHONE_NUMBER share one handler; a state with no case here fails at
        // once with IllegalStateException.
        switch (this.session.getState()) {
            case INITIAL:
            case VERIFYING_PHONE_NUMBER:
                handleVerifyingPhone();
                break;
            case SUSPENDED:
                handleSuspended(this.session);
                break;
            case VERIFYING_SMS_CODE:
                handleVerifyingSmsCode(this.session);
                break;
            case WAITING_FOR_SMS_CODE:
                handleWaitingForSmsCode(this.session);
                break;
            case FAILED:
                handleFailed(this.session);
                break;
            case FINAL:
                handleFinal(this.session);
                break;
            case SUCCEEDED:
                handleSucceeded(this.session);
                break;
            default:
                throw new IllegalStateException(String.format("Handler for %s state is not defined", this.session.getState()));
        }
    }

    /**
     * Resets the view's timer only when both descriptors carry timeout info and the values differ,
     * e.g. 60 changing to 120. The first update, where the old session is null, never resets it.
     */
    private void handleTimeoutChange(final VerificationApi.SessionDescriptor s1, final VerificationApi.SessionDescriptor s2) {
        if (s2 == null || s1 == null) {
            return;
        }

        if (s1.getTimeoutInfo() == null || s2.getTimeoutInfo() == null) {
            return;
        }

        if (s1.getTimeoutInfo().timeout != s2.getTimeoutInfo().timeout) {
            if (this.view != null) {
                this.view.resetTimer();
            }
        }
    }

    /**
     * The code screen is chosen either when the session has a phone, code info and timeout info
     * together, or whenever it reports that a code was requested. With no session the phone screen
     * is always chosen.
     */
    private boolean shouldEnterSmsCode() {
        if (session == null) {
            return false;
        }

        return (!TextUtils.isEmpty(session.getPhone()) && session.getCodeInfo() != null
                && session.getTimeoutInfo() != null) || session.isCodeRequested();
    }

    /**
     * Reads from preferences only when no id is held in memory, so an in-memory id takes
     * precedence over the stored one.
     */
    private void restoreSessionId() {
        if (TextUtils.isEmpty(sessionId)) {
            sessionId = getPreferences().getString("verification_session_id", null);
        }
    }

    /**
     * Clears both the in-memory and the stored session data and returns the view to phone entry.
     * It runs after cancel and complete, and when the API reports a null descriptor.
     */
    private void resetSession() {
        this.session = null;
        this.sessionId = null;
        this.startTime = 0;

        getPreferences().edit().putString("verification_session_id", null).apply();

        if (view != null) {
            view.showState(State.EnterPhone);
        }
    }

    private void saveSessionId(final String sessionId) {
        this.sessionId = sessionId;
        getPreferences().edit().putString("verification_session_id", this.sessionId).apply();
    }

    /**
     * Removes the stored initial-profile-check flag and also resets that check inside ProfileData.
     */
    public void resetInitialProfileCheck() {
        getPreferences().edit().remove("verification_initial_profile_check").apply();
        ProfileData.resetProfileCheck(context);
    }

    /**
     * Creates the API on first use and registers the state listener only at that moment, so
     * callers must go through this method rather than the field.
     */
    protected final VerificationApi getApi() {
        if (api == null) {
            api = ProfileData.getVerificationApi(context, getLogger(), getApiConfig());
            api.addStateListener(stateListener);
        }
        return api;
    }

    public final State getCurrentState() {
        return shouldEnterSmsCode() ? State.EnterSmsCode : State.EnterPhone;
    }

    public final String getPhone() {
        if (session == null) {
            return null;
        }
        return session.getPhone();
    }

    public String[] getSmsSenders() {
        return null;
    }

    /**
     * The session's code length takes priority; the environment default is used until code info
     * arrives.
     */
    public final int getCodeLength() {
        if (session != null && session.getCodeInfo() != null) {
            return session.getCodeInfo().codeLength;
        }
        return getDefaultCodeLength();
    }

    /**
     * The session timeout is in seconds and is converted here, e.g. 60 becomes 60000. Without
     * timeout info the environment default is returned unconverted, so it must already be in
     * millis.
     */
    protected long getTimeoutMillis() {
        if (session != null && session.getTimeoutInfo() != null) {
            return session.getTimeoutInfo().timeout * 1000;
        }

        return getDefaultTimeout();
    }

    /**
     * Example: a timeout of 60000 with startTime 20000 ms ago gives 40000. Once the elapsed time
     * passes the timeout, the result is clamped to 0.
     */
    public final long getRemainingTime() {
        final long elapsed = System.currentTimeMillis() - startTime;
        final long remaining = getTimeoutMillis() - elapsed;
        return remaining < 0 ? 0 : remaining;
    }

    /**
     * A code must be non-empty, exactly as long as the session's code length or the default, and
     * all digits when numeric-only is required; e.g. with length 6 and numeric-only, "12a456" is
     * rejected. Without a session no code is valid.
     */
    public final boolean isValidCode(final CharSequence code) {
        if (session == null) {
            return false;
        }

        if (TextUtils.isEmpty(code)) {
            return false;
        }

        final int codeLength = session.getCodeInfo() == null ? getDefaultCodeLength() : session.getCodeInfo().codeLength;
        if (code.length() != codeLength) {
            return false;
        }

        final boolean digitsOnly = session.getCodeInfo() == null ? requiresDigitsOnly() : session.getCodeInfo().numericOnly;
        return !digitsOnly || isDigitsOnly(code);
    }

    public void requestCall() {
        doRequestCall();
    }

    public void resendSmsCode() {
        resendSms();
    }

    public void sendCode() {
        doSendCode();
    }

    protected void resendSms() {
        if (!TextUtils.isEmpty(sessionId)) {
            getApi().resendSms(sessionId);
        }
    }

    /**
     * Needs both an attached view and a session id. It shows loading and restarts the countdown
     * before the request is sent. The callback is posted to the main thread, where a non-OK reason
     * zeroes startTime so the timer expires and a retry error is shown.
     */
    protected void doSendCode() {
        if (this.view == null) {
            return;
        }

        if (!TextUtils.isEmpty(sessionId)) {
            view.setLoading(true);
            startTime = System.currentTimeMillis();
            view.resetTimer();
            getApi().requestNewCode(sessionId, new VerificationApi.RequestCallback() {
                @Override
                public void onCompleted(final VerificationApi.FailReason reason) {
                    MainThreadHandler.mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (view != null) {
                                view.setLoading(false);
                                if (reason != VerificationApi.FailReason.OK) {
                                    startTime = 0;
                                    view.resetTimer();
                                    view.showRetryError(reason);
                                } else {
                                    view.onCodeSent();
                                }
                            }
                        }
                    });

                }
            });
        } else {
            view.showError(VerificationApi.FailReason.GENERAL_ERROR);
        }
    }

    /**
     * Restarts the countdown before asking the API for a call; unlike doSendCode, it still makes
     * the request when no view is attached.
     */
    protected void doRequestCall() {
        if (!TextUtils.isEmpty(sessionId)) {
            startTime = System.currentTimeMillis();
            if (view != null) {
                view.resetTimer();
            }
            getApi().requestCall(sessionId);
        } else {
            if (view != null) {
                view.showError(VerificationApi.FailReason.GENERAL_ERROR);
            }
        }
    }

    public void finishVerification() {
        complete();
    }

    protected void handleVerifyingPhone() {
        if (this.view != null) {
            this.view.setLoading(true);
            this.view.showState(getCurrentState());
        }
    }

    protected void handleVerifyingSmsCode(final VerificationApi.SessionDescriptor session) {
        if (this.view != null) {
            this.view.setLoading(true);
            this.view.showState(getCurrentState());
            if (session.getCodeInfo() != null && !TextUtils.isEmpty(session.getCodeInfo().hint)) {
                this.view.showHint(session.getCodeInfo().hint);
            }
        }
    }

    protected void handleSuspended(final VerificationApi.SessionDescriptor session) {
        if (this.view != null) {
            this.view.setLoading(true);
            this.view.showState(getCurrentState());
        }
    }

    /**
     * This is the only state that clears loading while staying on the code screen. A fail reason
     * other than OK is shown as an error, but the session carries on.
     */
    protected void handleWaitingForSmsCode(final VerificationApi.SessionDescriptor session) {
        if (this.view != null) {
            this.view.setLoading(false);
            this.view.showState(getCurrentState());
            if (session.getCodeInfo() != null && !TextUtils.isEmpty(session.getCodeInfo().hint)) {
                this.view.showHint(session.getCodeInfo().hint);
            }
            if (session.getFailReason() != VerificationApi.FailReason.OK) {
                this.view.showError(session.getFailReason());
            }
        }
    }

    /**
     * Shows the reason and then cancels the session, which also clears the stored id and returns
     * to phone entry. A GENERAL_ERROR failure is passed on as the cancel reason, and every other
     * reason as OK. Nothing is cancelled while no view is attached.
     */
    protected void handleFailed(final VerificationApi.SessionDescriptor session) {
        if (this.view != null) {
            this.view.setLoading(false);
            this.view.showError(session.getFailReason());
            if (session.getFailReason() == VerificationApi.FailReason.GENERAL_ERROR) {
                cancelSession(VerificationApi.CancelReason.GENERAL_ERROR);
            } else {
                cancelSession(VerificationApi.CancelReason.OK);
            }
        }
    }

    protected void handleSucceeded(final VerificationApi.SessionDescriptor session) {
        if (this.view != null) {
            this.view.setLoading(false);
            this.view.onVerificationSuccess(session.getPhone(), sessionId, session.getToken());
        }
    }

    /**
     * A non-empty token means the session ended in success; otherwise the session's fail reason is
     * shown.
     */
    protected void handleFinal(final VerificationApi.SessionDescriptor session) {
        if (this.view != null) {
            this.view.setLoading(false);
            if (!TextUtils.isEmpty(session.getToken())) {
                //success
                this.view.onVerificationSuccess(session.getPhone(), sessionId, session.getToken());
            } else {
                //error
                this.view.showError(session.getFailReason());
            }
        }
    }

    /**
     * Checks the code locally before any network call. If the session already holds a token, the
     * final result is replayed instead of verifying again.
     */
    protected void verifyCode(final String code) {
        if (TextUtils.isEmpty(sessionId) || !isValidCode(code)) {
            if (this.view != null) {
                this.view.showError(VerificationApi.FailReason.GENERAL_ERROR);
            }
            return;
        }

        if (session != null && !TextUtils.isEmpty(session.getToken())) {
            // a token has already been received for this session
            handleFinal(session);
        } else {
            // sending code for checking
            getApi().verifySmsCode(sessionId, code);
        }

    }

    public void onStart(final String phone) {
        startSession(phone);
    }

    /**
     * A leftover session id is cancelled with GENERAL_ERROR first, so only one session is tracked
     * at a time. SMS senders are set before the start call, and the returned id is saved at once
     * so a later attachView can resume it.
     */
    protected void startSession(final String phone) {
        if (!TextUtils.isEmpty(sessionId)) {
            final Logger logger = getLogger();
            if (logger != null) {
                logger.e("VerificationController", "Previous session must be stopped properly. Please, ensure that your code calls cancel() or complete() methods.");
            }
            cancelSession(VerificationApi.CancelReason.GENERAL_ERROR);
        }

        startTime = System.currentTimeMillis();
        final String[] smsSenders = getSmsSenders();
        if (smsSenders != null) {
            getApi().setSmsSenders(smsSenders);
        }
        saveSessionId(getApi().startVerification(getAppId(), phone, null, getRequestParams()));
        if (this.view != null) {
            this.view.setLoading(true);
        }
    }

    /**
     * Returns true only when there was a session id to cancel through the API; local state is
     * reset either way.
     */
    protected boolean cancelSession(final VerificationApi.CancelReason reason) {
        boolean result = false;
        if (!TextUtils.isEmpty(sessionId)) {
            getApi().cancelVerification(sessionId, reason);
            result = true;
        }
        resetSession();
        return result;
    }

    /**
     * Tells the API the session completed, if there is one, and resets local state in every case.
     */
    protected void complete() {
        if (!TextUtils.isEmpty(sessionId)) {
            getApi().completeVerification(sessionId);
        }
        resetSession();
    }

    /**
     * Attaching restores a saved session id and asks the API for that session's state, which comes
     * back through stateListener and redraws the view. With no session, the phone screen is shown
     * directly. Passing null only detaches the view.
     */
    public final void attachView(final VerificationView view) {
        this.view = view;
        if (this.view != null) {
            restoreSessionId();
            final VerificationApi api = getApi();
            if (!TextUtils.isEmpty(sessionId)) {
                api.requestSessionState(sessionId, stateListener);
            } else {
                view.showState(State.EnterPhone);
            }
        }
    }

    public void submitCode(final String code) {
        verifyCode(code);
    }

    /**
     * Posts every API state callback to the main thread, so view updates and field writes all
     * happen there.
     */
    private final class StateListener implements VerificationApi.SessionStateListener {
        @Override
        public void onStateChanged(final String sessionId, final VerificationApi.SessionDescriptor session) {
            MainThreadHandler.mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    handleSessionState(sessionId, session);
                }
            });
        }
    }

    /**
     * Stores the received phone list and, when it holds exactly one entry, offers that phone to
     * the view.
     */
    private final class SessionsListener implements VerificationApi.PhonesListener {
        @Override
        public void onPhonesReceived(final List<VerificationApi.PhoneInfo> sessions) {
            MainThreadHandler.mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    sessionPhones = sessions;
                    if (sessions.size() == 1 && view != null) {
                        view.onPhoneDetected(sessions.get(0).phone);
                    }
                }
            });
        }
    }
}
