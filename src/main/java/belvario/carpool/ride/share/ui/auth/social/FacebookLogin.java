/*
 * Runs Facebook login for a screen. The static login call hands the activity and permission list
 * to LoginManager.bgv(). Building an instance creates a CallbackManager and registers a callback
 * for it with that same LoginManager.bgv(). The screen must forward onActivityResult to the
 * instance so the CallbackManager can dispatch the outcome. A success is mapped to a
 * SocialCredential for showAuthResult, an error's localized message goes to showPhone, and a
 * cancel reaches neither listener method.
 */
package belvario.carpool.ride.share.ui.auth.social;

import android.app.Activity;
import android.content.Intent;

import belvario.carpool.ride.share.domain.SocialCredential;
import belvario.carpool.ride.share.ui.auth.AuthenticatorContract;
import belvario.carpool.ride.share.ui.components.ComponentBase;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class FacebookLogin extends ComponentBase {
    private final AuthenticatorContract listener;
    private final FacebookCredentialMapper mapper;
    /**
     * Assigned in init() from the constructor, so it is already set when onActivityResult
     * dereferences it.
     */
    private CallbackManager callbackManager;

    public FacebookLogin(AuthenticatorContract listener) {
        this.listener = listener;
        this.mapper = new FacebookCredentialMapper();
        init();
    }

    /**
     * Static and instance-free; only the callback registered by an instance's init() reacts to
     * what this call starts.
     */
    public static void login(Activity activity, String... permissions) {
        LoginManager.bgv().a(activity, toPermissionList(permissions));
    }

    private void init() {
        callbackManager = CallbackManager.Factory.aUn();

        LoginManager.bgv().registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                // With a null listener, a success does nothing and the mapper is not called.
                if (listener != null) {
                    SocialCredential credential = mapper.toCredentials(loginResult);
                    listener.showAuthResult(credential);
                }
            }

            @Override
            public void onCancel() {
            }

            @Override
            public void onError(FacebookException error) {
                if (listener != null) {
                    listener.showPhone(error.getLocalizedMessage());
                }
            }
        });
    }

    /**
     * Copies the varargs in order into a new ArrayList, keeping duplicates. Calling it with no
     * arguments yields an empty list.
     */
    private static Collection<String> toPermissionList(String... strings) {
        List<String> list = new ArrayList<>();
        for (String s : strings) {
            list.add(s);
        }

        return list;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The callback registered in init() fires only when the activity result is forwarded here.
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }
}
