/*
 * Contract for handing out the OkHttp interceptors the network layer installs. The cookie
 * interceptor is the only one that takes an argument, the CookieStore it writes to.
 */
package belvario.carpool.ride.share.net.interceptor;

import belvario.carpool.ride.share.api.CookieStore;

import okhttp3.Interceptor;

public interface  InterceptorProvider {

    Interceptor signingInterceptor();
    Interceptor bodyLoggingInterceptor();
    Interceptor networkInterceptor();
    Interceptor authInterceptor();
    Interceptor verboseLoggingInterceptor();
    Interceptor cookieInterceptor(CookieStore cookieStore);
}
