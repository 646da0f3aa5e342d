/*
 * Signs the user out of Google and, once that succeeds, reopens the Google sign-in screen from the
 * attached activity. The sign-out waits at most three seconds on the io scheduler, and the
 * relaunch runs on the main thread. detach drops the activity, so a completion that arrives later
 * launches nothing.
 */
package belvario.carpool.ride.share.services.auth;

import android.content.Intent;

import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

public class GoogleSignOutController implements SignOutController {

    private GoogleSignInClient signInClient;
    private android.support.v4.app.FragmentActivity fragment;

    public GoogleSignOutController(android.support.v4.app.FragmentActivity fragment, GoogleSignInClient signInClient) {
        this.fragment = fragment;
        this.signInClient = signInClient;
    }

    private void launchSignIn() {
        if (fragment != null) {
            Intent signInIntent = signInClient.getSignInIntent();
            // The sign-in result comes back to this activity's onActivityResult with request code
            // 101.
            fragment.startActivityForResult(signInIntent, 101);
        }
    }

    // Signs out of Google, then starts the sign-in flow again
    @Override
    public rx.Completable signOut() {

        return rx.Completable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                Task<Void> task = signInClient.signOut();
                // If sign-out fails or takes longer than three seconds, await throws and the
                // Completable errors. doOnCompleted then never runs, so sign-in is not relaunched.
                return Tasks.await(task, 3, TimeUnit.SECONDS);
            }
        }).subscribeOn(rx.schedulers.Schedulers.io())
            .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
            .doOnCompleted(new rx.functions.Action0() {
                @Override
                public void call() {
                    // Runs on the main thread because doOnCompleted is chained after observeOn.
                    launchSignIn();
                }
            });
    }

    @Override
    public void detach() {
        // From now on launchSignIn does nothing, and this controller no longer references the
        // activity.
        this.fragment = null;
    }
}
