/*
 * Handles VK login for a screen. login() passes the activity and permissions to VKSdk.login. The
 * screen must forward onActivityResult here so VKSdk can deliver the outcome to a VKCallback. A
 * non-null token is mapped into a credential for showAuthResult. An error sends its dda text to
 * showPhone unless its code is -102.
 */
package belvario.carpool.ride.share.ui.auth.social;

import android.app.Activity;
import android.content.Intent;

import belvario.carpool.ride.share.domain.SocialCredential;
import belvario.carpool.ride.share.ui.auth.AuthenticatorContract;
import belvario.carpool.ride.share.ui.components.ComponentBase;

import com.vk.sdk.VKAccessToken;
import com.vk.sdk.VKCallback;
import com.vk.sdk.VKSdk;
import com.vk.sdk.api.VKError;

public class VkLogin extends ComponentBase {
    private final AuthenticatorContract listener;
    private final VkCredentialMapper mapper;

    public VkLogin(AuthenticatorContract listener) {
        this.listener = listener;
        this.mapper = new VkCredentialMapper();
    }

    public static void login(Activity activity, String... permissions) {
        VKSdk.login(activity, permissions);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        VKSdk.onActivityResult(requestCode, resultCode, data, new VKCallback<VKAccessToken>() {
            @Override
            public void onResult(VKAccessToken token) {
                // A null token or a null listener ends the flow with no call to the listener.
                if (listener != null && token != null) {
                    SocialCredential credentials = mapper.toCredentials(token);
                    listener.showAuthResult(credentials);
                }
            }

            @Override
            public void onError(VKError error) {
                // Errors with code -102 are dropped without notifying the listener; all other
                // codes are reported.
                if (listener != null && error.errorCode != -102) {
                    listener.showPhone(error.dda);
                }
            }
        });
    }
}
