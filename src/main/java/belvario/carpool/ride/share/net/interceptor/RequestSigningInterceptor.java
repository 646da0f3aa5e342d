/*
 * Hands each request to the RequestInterceptorChain and forwards whatever request it returns down
 * the OkHttp chain, so the signing rules live entirely in that chain.
 */
package belvario.carpool.ride.share.net.interceptor;

import belvario.carpool.ride.share.network.params.RequestInterceptorChain;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class RequestSigningInterceptor implements Interceptor {

    private final RequestInterceptorChain requestSigner;
    
    public RequestSigningInterceptor(RequestInterceptorChain requestSigner) {
        this.requestSigner = requestSigner;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        // The rewritten request, not the original, is what proceeds. The response is returned
        // untouched.
        return chain.proceed(requestSigner.process(request));
    }
}
