/*
 * Adds a Bearer Authorization header carrying the current session's auth token to each request.
 * The session is read again per request, so a login or logout takes effect on the next call.
 */
package belvario.carpool.ride.share.net.interceptor;

import belvario.carpool.ride.share.accounts.SessionStore;
import belvario.carpool.ride.share.auth.model.AccountEntity;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

class AuthInterceptor implements Interceptor {

    private final SessionStore sessionProvider;
    
    public AuthInterceptor(SessionStore sessionProvider) {
        this.sessionProvider = sessionProvider;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        AccountEntity accountEntity = sessionProvider.getSession();
        Request.Builder builder = request.newBuilder();

        // With no session or a null token the request passes on unchanged. header() replaces any
        // existing Authorization value rather than adding a second one.
        if (accountEntity != null) {
            String token = accountEntity.getAuthToken();

            if (token != null) {
                builder.header("Authorization", "Bearer " + token);
            }
        }

        return chain.proceed(builder.build());
    }
}
