/*
 * Supplies the Firebase instance-id token as a one-item Observable, or as an error when no token
 * is available.
 */
package belvario.carpool.ride.share.api.push;

import android.text.TextUtils;

import com.google.firebase.iid.FirebaseInstanceId;

import rx.Observable;
import rx.functions.Func0;

public class FirebasePushTokenSource implements PushTokenSource {

    @Override
    public Observable<String> getPushToken() {
        // defer postpones the lookup until each subscription, so every subscriber reads the token
        // current at that moment rather than when getPushToken ran.
        return Observable.defer(new Func0<Observable<String>>() {
            @Override
            public Observable<String> call() {
                return fetchToken();
            }

            public Observable<String> fetchToken() {
                String token = FirebaseInstanceId.getInstance().getToken();
                // A null or empty token becomes an error, so downstream code never receives a
                // blank token.
                if (TextUtils.isEmpty(token)) {
                    return Observable.error(new Exception("empty token"));
                }
                return Observable.just(token);
            }
        });
    }
}
