/*
 * Keeps decorators in the order they were added and, for each request, passes the request through
 * them one after another before handing the result to the signer.
 */
package belvario.carpool.ride.share.network.params;

import belvario.carpool.ride.share.api.RequestDecorator;
import belvario.carpool.ride.share.network.signing.SignerFactory;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.Request;

public class DefaultRequestInterceptorChain implements RequestInterceptorChain {

    private final SignerFactory signerFactory;
    // Requests run on OkHttp threads while decorators may be added from the main thread.
    private final List<RequestDecorator> decorators = new CopyOnWriteArrayList<>();

    public DefaultRequestInterceptorChain(SignerFactory signerFactory) {
        this.signerFactory = signerFactory;
    }

    @Override
    public void addInterceptor(RequestDecorator decorator) {
        decorators.add(decorator);
    }

    @Override
    public Request process(Request request) {
        Request result = request;
        // Each decorator receives the previous one's output, so later ones can override earlier
        // changes. The loop walks a snapshot, so a decorator added mid-request applies from the
        // next request onward.
        for (RequestDecorator decorator : decorators) {
            result = decorator.decorate(result);
        }
        // Signing runs last, on the fully decorated request.
        return signerFactory.sign(result);
    }
}
