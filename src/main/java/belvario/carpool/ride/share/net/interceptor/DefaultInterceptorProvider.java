/*
 * Default InterceptorProvider that hands out OkHttp interceptors for request signing, bearer auth,
 * cookie capture and logging, built from the injected signer, session store and logger. The
 * signing, auth, logging and cookie interceptors are new objects on each call, while
 * networkInterceptor returns the single instance passed to the constructor. Both logging variants
 * send OkHttp's log lines through the app Logger at BODY level, which covers headers and full
 * request and response bodies.
 */
package belvario.carpool.ride.share.net.interceptor;

import belvario.carpool.ride.share.accounts.SessionStore;
import belvario.carpool.ride.share.api.CookieStore;
import belvario.carpool.ride.share.network.params.RequestInterceptorChain;
import belvario.carpool.ride.share.services.logging.Logger;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

public class DefaultInterceptorProvider implements InterceptorProvider {

    private final RequestInterceptorChain requestSigner;
    private final SessionStore sessionProvider;
    private final Logger logger;
    /**
     * Supplied from outside and returned as is, so every caller of networkInterceptor shares this
     * same instance.
     */
    private final Interceptor networkInterceptor;

    public DefaultInterceptorProvider(RequestInterceptorChain requestSigner, 
                               SessionStore sessionProvider,
                               Logger logger,
                               Interceptor networkInterceptor) {
        this.requestSigner = requestSigner;
        this.sessionProvider = sessionProvider;
        this.logger = logger;
        this.networkInterceptor = networkInterceptor;
    }

    @Override
    public Interceptor signingInterceptor() {
        return new RequestSigningInterceptor(requestSigner);
    }

    @Override
    public Interceptor bodyLoggingInterceptor() {
        // The anonymous Logger forwards each line OkHttp emits to the app logger instead of
        // OkHttp's default platform log.
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
            @Override
            public void log(String message) {
                logger.log(message);
            }
        });
        // At BODY level whole bodies are buffered for logging, so large payloads are read into
        // memory.
        interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        
        return interceptor;
    }

    @Override
    public Interceptor networkInterceptor() {
        return networkInterceptor;
    }

    @Override
    public Interceptor authInterceptor() {
        return new AuthInterceptor(sessionProvider);
    }

    @Override
    public Interceptor verboseLoggingInterceptor() {
        HttpLoggingInterceptor loggingInterceptor =
                new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
                    @Override
                    public void log(String message) {
                        logger.log(message);
                    }
                });
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        
        return loggingInterceptor;
    }

    @Override
    public Interceptor cookieInterceptor(CookieStore cookieStore) {
        return new CookieInterceptor(cookieStore);
    }

    /**
     * Captures cookies from responses only; it adds no Cookie header to outgoing requests.
     */
    private static class CookieInterceptor implements Interceptor {

        private final CookieStore cookieStore;

        CookieInterceptor(CookieStore cookieStore) {
            this.cookieStore = cookieStore;
        }

        @Override
        public Response intercept(Interceptor.Chain chain) throws IOException {
            Request request = chain.request();
            Response response = chain.proceed(request);

            // Store every cookie the server sets on the response
            if (!response.headers("Set-Cookie").isEmpty()) {
                for (String cookie : response.headers("Set-Cookie")) {
                    cookieStore.setSessionCookie(cookie);
                }
            }

            return response;
        }
    }
}
