package belvario.carpool.ride.share.network.signing;

import okhttp3.Request;

/**
 * For clients whose requests need no signature: the request goes out as the decorators left it.
 */
public class NoOpSignerFactory implements SignerFactory {

    @Override
    public Request sign(Request request) {
        return request;
    }
}
