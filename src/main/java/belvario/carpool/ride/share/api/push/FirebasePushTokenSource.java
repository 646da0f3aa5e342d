package belvario.carpool.ride.share.api.push;

import android.text.TextUtils;

import com.google.firebase.iid.FirebaseInstanceId;

import rx.c_2;
import rx.functions.c;

public class FirebasePushTokenSource implements PushTokenSource {

    @Override
    public c_2<String> getPushToken() {
        return c_2.b(new c<c_2<String>>() {
            @Override
            public c_2<String> call() {
                return fetchToken();
            }

            public c_2<String> fetchToken() {
                // The token is read each time call() runs, not when getPushToken is called.
                String token = FirebaseInstanceId.getInstance().getToken();
                // Null and empty tokens are both rejected and replaced by an Exception with the
                // message "empty token".
                if (TextUtils.isEmpty(token)) {
                    return c_2.R(new Exception("empty token"));
                }
                return c_2.bT(token);
            }
        });
    }
}
