package belvario.carpool.ride.share.api;

import okhttp3.Request;

/**
 * Turns a request into the one that is sent, for example with added query parameters. Requests
 * are immutable, so a decorator returns a new one.
 */
public interface RequestDecorator {

    Request decorate(Request request);
}
