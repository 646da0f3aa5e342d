// Stand-in for the libverify library proper, which cannot be had here (only its glue is in the tree): an in-process verification service.
package ru.pelraro.libverify.api;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Log;

import java.security.SecureRandom;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import ru.pelraro.libverify.utils.Logger;

/**
 * Each session (keyed by a random id) gets a code of random digits, sent to the phone number by SMS or by a call
 * (PhoneInbox). The code reaches the app by itself (as the session's code hint, which the controller hands to its
 * view) only the ways it would on a device: an SMS intercepted while the app holds RECEIVE_SMS, or a push message
 * carrying the session's code; otherwise the user types it. The code entered is checked against it, and a match
 * gives the session a token.
 */
final class LocalVerificationApi implements VerificationApi {
    private static final String TAG = "LocalVerificationApi";
    static final int CODE_LENGTH = 4;
    private static final long TIMEOUT_SECONDS = 60;
    private static final int MAX_ATTEMPTS = 5;

    private final Context context;
    private final SecureRandom random = new SecureRandom();
    private final Map<String, Session> sessions = new ConcurrentHashMap<>();
    private final List<SessionStateListener> listeners = new CopyOnWriteArrayList<>();
    private volatile Logger logger;
    private volatile ApiConfig config;
    private volatile String[] smsSenders = new String[0];

    private static final class Session {
        final String phone;
        String code;
        /** The code as it reached the app by itself, or null. */
        String hint;
        State state = State.INITIAL;
        FailReason failReason = FailReason.OK;
        String token;
        int attempts;

        Session(String phone) {
            this.phone = phone;
        }
    }

    LocalVerificationApi(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    void configure(Logger logger, ApiConfig config) {
        if (logger != null) this.logger = logger;
        if (config != null) this.config = config;
    }

    @Override
    public void addStateListener(SessionStateListener listener) {
        if (listener != null && !listeners.contains(listener)) listeners.add(listener);
    }

    @Override
    public void removeStateListener(SessionStateListener listener) {
        listeners.remove(listener);
    }

    private String newCode() {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < CODE_LENGTH; i++) sb.append(random.nextInt(10));
        return sb.toString();
    }

    private static String normalise(String phone) {
        if (phone == null) return "";
        StringBuilder sb = new StringBuilder();
        for (char c : phone.toCharArray()) if (Character.isDigit(c)) sb.append(c);
        return sb.toString();
    }

    private SessionDescriptor describe(Session s) {
        CodeInfo codeInfo = s.state == State.WAITING_FOR_SMS_CODE || s.state == State.VERIFYING_SMS_CODE
                ? new CodeInfo(CODE_LENGTH, true, s.hint) : null;
        TimeoutInfo timeoutInfo = codeInfo == null ? null : new TimeoutInfo(TIMEOUT_SECONDS);
        return new SessionDescriptor(s.state, s.phone, codeInfo, timeoutInfo, s.code != null, s.failReason, s.token);
    }

    private void publish(String sessionId, Session s) {
        SessionDescriptor d = s == null ? null : describe(s);
        for (SessionStateListener l : listeners) {
            try {
                l.onStateChanged(sessionId, d);
            } catch (RuntimeException e) {
                report(e);
            }
        }
    }

    private void report(Throwable e) {
        ApiConfig c = config;
        if (c != null) c.uncaughtException(Thread.currentThread(), e);
        else Log.e(TAG, "listener failed", e);
    }

    private void log(String msg) {
        Logger l = logger;
        if (l != null) l.d(TAG, msg);
        else Log.d(TAG, msg);
    }

    /** Sends a new code to the session's phone, by SMS or by a call; only an SMS can be intercepted. */
    private void deliverCode(Session s, boolean call) {
        s.code = newCode();
        s.hint = null;
        PhoneInbox.receive(s.phone, call ? "Incoming call: your code is " + s.code : "Your code: " + s.code);
        if (!call && context.checkSelfPermission(Manifest.permission.RECEIVE_SMS) == PackageManager.PERMISSION_GRANTED) {
            s.hint = s.code;
        }
        s.attempts = 0;
        s.failReason = FailReason.OK;
        s.state = State.WAITING_FOR_SMS_CODE;
    }

    @Override
    public String startVerification(String service, String phone, String userId, Map<String, String> extras) {
        String sessionId = UUID.randomUUID().toString();
        Session s = new Session(normalise(phone));
        sessions.put(sessionId, s);
        log("session " + sessionId + " started for service " + service);
        s.state = State.VERIFYING_PHONE_NUMBER;
        publish(sessionId, s);
        if (s.phone.length() < 10 || s.phone.length() > 15) {
            s.state = State.FAILED;
            s.failReason = FailReason.INCORRECT_PHONE_NUMBER;
        } else {
            deliverCode(s, false);
        }
        publish(sessionId, s);
        return sessionId;
    }

    @Override
    public void requestSessionState(String sessionId, SessionStateListener listener) {
        Session s = sessionId == null ? null : sessions.get(sessionId);
        listener.onStateChanged(sessionId, s == null ? null : describe(s));
    }

    @Override
    public void verifySmsCode(String sessionId, String code) {
        Session s = sessions.get(sessionId);
        if (s == null) {
            publish(sessionId, null);
            return;
        }
        if (s.state != State.WAITING_FOR_SMS_CODE) {
            publish(sessionId, s);
            return;
        }
        s.state = State.VERIFYING_SMS_CODE;
        publish(sessionId, s);
        if (s.code != null && s.code.equals(code)) {
            s.token = UUID.randomUUID().toString();
            s.state = State.SUCCEEDED;
            s.failReason = FailReason.OK;
        } else if (++s.attempts >= MAX_ATTEMPTS) {
            s.state = State.FAILED;
            s.failReason = FailReason.RATELIMIT;
        } else {
            s.state = State.WAITING_FOR_SMS_CODE;
            s.failReason = FailReason.INCORRECT_SMS_CODE;
        }
        publish(sessionId, s);
    }

    private FailReason resend(String sessionId, boolean call) {
        Session s = sessions.get(sessionId);
        if (s == null) return FailReason.GENERAL_ERROR;
        if (s.state == State.SUCCEEDED || s.state == State.FINAL || s.state == State.FAILED) return FailReason.GENERAL_ERROR;
        deliverCode(s, call);
        publish(sessionId, s);
        return FailReason.OK;
    }

    @Override
    public void requestNewCode(String sessionId, RequestCallback callback) {
        FailReason r = resend(sessionId, false);
        if (callback != null) callback.onCompleted(r);
    }

    @Override
    public void resendSms(String sessionId) {
        resend(sessionId, false);
    }

    /** The code is read out by a call instead of a message. */
    @Override
    public void requestCall(String sessionId) {
        resend(sessionId, true);
    }

    /** A code received for a session (from a push message) reaches the app as the session's code hint. */
    void onCodeReceived(String sessionId, String code) {
        Session s = sessions.get(sessionId);
        if (s == null || s.state != State.WAITING_FOR_SMS_CODE || !code.equals(s.code)) return;
        s.hint = code;
        publish(sessionId, s);
    }

    @Override
    public void cancelVerification(String sessionId, CancelReason reason) {
        if (sessions.remove(sessionId) != null) {
            log("session " + sessionId + " cancelled: " + reason);
            publish(sessionId, null);
        }
    }

    @Override
    public void completeVerification(String sessionId) {
        Session s = sessions.remove(sessionId);
        if (s != null) log("session " + sessionId + " completed");
    }

    @Override
    public void setSmsSenders(String[] senders) {
        smsSenders = senders == null ? new String[0] : Arrays.copyOf(senders, senders.length);
    }
}
