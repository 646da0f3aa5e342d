/*
 * Wraps Google sign-in in RxJava types, turning the user's existing Google sign-in into a
 * SocialCredential and signing out of Google. Both methods block on Play services tasks inside a
 * callable. For that reason they subscribe on the io scheduler and deliver results on the Android
 * main thread. No work starts until subscription, and it repeats for every subscriber.
 */
package belvario.carpool.ride.share.services.auth;

import belvario.carpool.ride.share.domain.SocialCredential;
import belvario.carpool.ride.share.ui.auth.social.GoogleCredentialMapper;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.concurrent.Callable;

public class GoogleCredentialsProvider {

    private final GoogleSignInClient signInClient;
    private final GoogleCredentialMapper mapper;

    /**
     * Package-private, so instances are created by GoogleCredentialsProviderFactory in this
     * package.
     */
    GoogleCredentialsProvider(GoogleSignInClient signInClient) {
        this.signInClient = signInClient;
        mapper = new GoogleCredentialMapper();
    }

    public rx.Single<SocialCredential> getCredentials() {
        return rx.Single.fromCallable(new Callable<SocialCredential>() {
            @Override
            public SocialCredential call() throws Exception {

                Task<GoogleSignInAccount> silent = signInClient.silentSignIn();

                // Tasks.await blocks until silent sign-in finishes and throws if the task fails,
                // which becomes the Single's error; this blocking is why the callable runs on the
                // io scheduler.
                GoogleSignInAccount googleSignInAccount = Tasks.await(silent);

                SocialCredential credentials = mapper.toCredentials(googleSignInAccount);
                if (credentials == null) {
                    throw new RuntimeException("Could not map Google account to social token credentials");
                } else {
                    return credentials;
                }
            }
        })
            .subscribeOn(rx.schedulers.Schedulers.io())
            .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());

    }

    public rx.Completable signOut() {
        // onErrorComplete turns any sign-out failure into normal completion, so subscribers never
        // receive an error from this Completable.
        return rx.Completable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                return Tasks.await(signInClient.signOut());
            }
        }).onErrorComplete()
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());

    }
}
