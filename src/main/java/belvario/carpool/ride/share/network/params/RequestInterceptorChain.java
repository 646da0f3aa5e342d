package belvario.carpool.ride.share.network.params;

import belvario.carpool.ride.share.api.RequestDecorator;

import okhttp3.Request;

/**
 * An ordered list of request decorators that RequestSigningInterceptor runs on every request of a
 * client. Decorators may be added while the client is in use.
 */
public interface RequestInterceptorChain {

    void addInterceptor(RequestDecorator decorator);

    /**
     * Returns the request to send: every decorator applied in the order added, then signed.
     */
    Request process(Request request);
}
