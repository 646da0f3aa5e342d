/*
 * Holds the recipes for the Google sign-in objects: an options set read partly from resources, a
 * sign-in client that combines an activity with those options, and a credentials-only
 * GoogleApiClient on the activity.
 */
package belvario.carpool.ride.share.injection;

import android.support.v4.app.FragmentActivity;

import belvario.carpool.ride.share.R;
import belvario.carpool.ride.share.services.resource.ResourceProvider;

import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.GoogleApiClient;

public class GoogleSignInModule {
    /**
     * Only the Credentials API is added, and build() returns a client that is not connected yet.
     */
    GoogleApiClient provideGoogleApiClientBuilder(FragmentActivity activity) {
        return new GoogleApiClient.Builder(activity)
                .addApi(Auth.CREDENTIALS_API)
                .build();
    }

    /**
     * The returned client is tied to the activity passed in.
     */
    GoogleSignInClient provideSignInClient(FragmentActivity activity, GoogleSignInOptions options) {
        return GoogleSignIn.getClient(activity, options);
    }

    /**
     * Starts from DEFAULT_SIGN_IN and also requests an ID token for the client id string held in
     * resources, plus the email address.
     */
    GoogleSignInOptions provideGoogleSignInOptions(ResourceProvider resourceProvider) {
        return new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(resourceProvider.getString(R.string.google_client_id))
                .requestEmail()
                .build();
    }
}
