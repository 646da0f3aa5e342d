package belvario.carpool.ride.share.network.signing;

import okhttp3.Request;

/**
 * Signs a request as the last step of a RequestInterceptorChain, after every decorator ran.
 */
public interface SignerFactory {

    Request sign(Request request);
}
