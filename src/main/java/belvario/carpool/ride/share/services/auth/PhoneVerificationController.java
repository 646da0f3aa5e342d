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
 * Verification controller that tracks whether a session is running. While one runs, onStart and eS
 * are refused.
 */
public class PhoneVerificationController extends VerificationController {

    private final SharedPreferences prefs;
    /**
     * Held weakly so this controller does not keep the last verification object alive.
     */
    private WeakReference<VerificationApi.m> verificationRef;

    // While a session is active, new starts and code submissions are ignored
    private boolean sessionActive;

    /**
     * Package-private. Stores its state in the private "verificator" preferences file.
     */
    PhoneVerificationController(Context context) {
        super(context);
        prefs = context.getSharedPreferences("verificator", Context.MODE_PRIVATE);
    }

    @Override
    protected void a(VerificationApi.m verification) {
        super.a(verification);
        verificationRef = new WeakReference<>(verification);
        // a, agt, b and eT mark a session as running. c, d and a(CancelReason) clear the flag.
        sessionActive = true;
    }

    @Override
    protected void agt() {
        super.agt();
        sessionActive = true;
    }

    @Override
    protected void e(VerificationApi.m verification) {
    }

    @Override
    protected void c(VerificationApi.m verification) {
        super.c(verification);
        verificationRef = new WeakReference<>(verification);
        sessionActive = false;
    }

    @Override
    protected void d(VerificationApi.m verification) {
        super.d(verification);
        verificationRef = new WeakReference<>(verification);
        sessionActive = false;
    }

    @Override
    protected void b(VerificationApi.m verification) {
        super.b(verification);
        verificationRef = new WeakReference<>(verification);
        sessionActive = true;
    }

    @Override
    protected void f(VerificationApi.m verification) {

    }

    @Override
    protected void eT(String phone) {
        super.eT(phone);
        sessionActive = true;

    }

    @Override
    protected boolean a(VerificationApi.CancelReason reason) {
        // The flag is cleared before super runs, so it is already false during the cancel
        // handling.
        sessionActive = false;
        return super.a(reason);
    }

    @Override
    public String[] agA() {
        // The only permission requested is READ_PHONE_STATE.
        return new String[]{Manifest.permission.READ_PHONE_STATE};
    }

    @Override
    public ru.pelraro.libverify.utils.b agr() {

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
    public ru.pelraro.libverify.api.a_2 ags() {
        return new ru.pelraro.libverify.api.a_2() {
            @Override
            public void uncaughtException(Thread t, Throwable e) {
                Log.e(t.getName(), "Uncaught exception", e);
            }
        };
    }

    @Override
    public SharedPreferences agu() {
        return prefs;
    }

    @Override
    public int agv() {
        return 4;
    }

    @Override
    public long agw() {
        return 120000L;
    }

    @Override
    public boolean agx() {
        return true;
    }

    @Override
    public String agy() {
        return "belvario_registration";
    }

    @Override
    public Map<String, String> agz() {
        return null;
    }

    @Override
    public void eS(String code) {
        // A code submitted while the flag is set is dropped silently.
        if (!sessionActive)
            super.eS(code);
    }

    @Override
    public void onStart(String phone) {
        // A start request while the flag is set is dropped silently, so a second number cannot
        // begin mid-session.
        if (!sessionActive)
            super.onStart(phone);
    }
}
