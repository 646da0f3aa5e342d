/*
 * Adapts the verification library to this app. It supplies the settings the library asks for:
 * private preferences, a logger, an uncaught-exception handler, a 4-digit numeric code, a
 * two-minute timeout and the app id. It also reacts to session state callbacks. The sessionActive
 * flag, set and cleared by those callbacks and by startSession and cancelSession, gates the two
 * public entry points onStart and submitCode. Session descriptors received in callbacks are held
 * only weakly.
 */
package belvario.carpool.ride.share.services.auth;

import android.Manifest;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.lang.ref.WeakReference;
import java.util.Map;

import ru.pelraro.libverify.api.VerificationApi;
import ru.pelraro.libverify.controls.VerificationController;

/**
 * Verification controller that tracks whether a session is running. While one runs, onStart and submitCode
 * are refused.
 */
public class PhoneVerificationController extends VerificationController {

    /**
     * Backed by the private "verificator" preferences file; the same instance is handed to the
     * library through getPreferences.
     */
    private final SharedPreferences prefs;
    /**
     * A WeakReference, so keeping the latest descriptor here does not stop it from being
     * garbage-collected.
     */
    private WeakReference<VerificationApi.m> verificationRef;

    // While a session is active, new starts and code submissions are ignored
    private boolean sessionActive;

    PhoneVerificationController(Context context) {
        super(context);
        prefs = context.getSharedPreferences("verificator", Context.MODE_PRIVATE);
    }

    @Override
    protected void handleSucceeded(VerificationApi.SessionDescriptor verification) {
        super.handleSucceeded(verification);
        verificationRef = new WeakReference<>(verification);
        // handleSucceeded, handleVerifyingPhone and startSession mark a session as running.
        // handleWaitingForSmsCode, handleFailed, handleFinal and cancelSession clear the flag.
        sessionActive = true;
    }

    @Override
    protected void handleVerifyingPhone() {
        super.handleVerifyingPhone();
        sessionActive = true;
    }

    @Override
    protected void handleVerifyingSmsCode(VerificationApi.SessionDescriptor verification) {
    }

    @Override
    protected void handleWaitingForSmsCode(VerificationApi.SessionDescriptor verification) {
        super.handleWaitingForSmsCode(verification);
        verificationRef = new WeakReference<>(verification);
        sessionActive = false;
    }

    @Override
    protected void handleFailed(VerificationApi.SessionDescriptor verification) {
        super.handleFailed(verification);
        verificationRef = new WeakReference<>(verification);
        sessionActive = false;
    }

    @Override
    protected void handleFinal(VerificationApi.SessionDescriptor verification) {
        super.handleFinal(verification);
        verificationRef = new WeakReference<>(verification);
        sessionActive = false;
    }

    @Override
    protected void handleSuspended(VerificationApi.SessionDescriptor verification) {

    }

    @Override
    protected void startSession(String phone) {
        super.startSession(phone);
        sessionActive = true;

    }

    @Override
    protected boolean cancelSession(VerificationApi.CancelReason reason) {
        sessionActive = false;
        // The flag is cleared before delegating, so it ends up false even when the superclass
        // reports that nothing was cancelled.
        return super.cancelSession(reason);
    }

    public String[] getRequiredPermissions() {
        // Only permission to read the phone state is requested.
        return new String[]{Manifest.permission.READ_PHONE_STATE};
    }

    @Override
    public ru.pelraro.libverify.utils.b getLogger() {

        // Each call creates a new logger, and every one of its methods forwards straight to
        // android.util.Log.
        return new ru.pelraro.libverify.utils.b() {
            @Override
            public void c(String tag, String msg, Throwable tr) {
                Log.v(tag, msg, tr);
            }

            @Override
            public void d(String tag, String msg) {
                Log.d(tag, msg);
            }

            @Override
            public void d(String tag, String msg, Throwable tr) {
                Log.e(tag, msg, tr);
            }

            @Override
            public void e(String tag, String msg) {
                Log.e(tag, msg);
            }

            @Override
            public void e(String tag, String msg, Throwable tr) {
                Log.d(tag, msg, tr);
            }

            @Override
            public void x(String tag, String msg) {
                Log.v(tag, msg);
            }
        };
    }

    @Override
    public ru.pelraro.libverify.api.a_2 getApiConfig() {
        return new ru.pelraro.libverify.api.a_2() {
            @Override
            public void uncaughtException(Thread t, Throwable e) {
                // Uncaught exceptions reported through this config are logged with the thread name
                // as the tag and are not rethrown.
                Log.e(t.getName(), "Uncaught exception", e);
            }
        };
    }

    @Override
    public SharedPreferences getPreferences() {
        return prefs;
    }

    @Override
    public int getDefaultCodeLength() {
        // Codes default to 4 characters, and requiresDigitsOnly below returns true for them.
        return 4;
    }

    @Override
    public long getDefaultTimeout() {
        // 120000 ms is two minutes.
        return 120000L;
    }

    @Override
    public boolean requiresDigitsOnly() {
        return true;
    }

    @Override
    public String getAppId() {
        return "belvario_registration";
    }

    @Override
    public Map<String, String> getRequestParams() {
        return null;
    }

    @Override
    public void submitCode(String code) {
        // Example: after startSession sets the flag, a code submitted before
        // handleWaitingForSmsCode clears it is dropped silently, with no error or callback; once
        // the flag is false, the code reaches the library.
        if (!sessionActive)
            super.submitCode(code);
    }

    @Override
    public void onStart(String phone) {
        // A repeated onStart while the flag is set is ignored, so it cannot start a second session
        // over the running one.
        if (!sessionActive)
            super.onStart(phone);
    }
}
