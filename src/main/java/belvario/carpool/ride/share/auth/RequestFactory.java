/*
 * Turns AuthModule.createRequest into a dagger Factory: every get() goes through provideRequest,
 * which calls the module and throws with checkNotNull's message if the Router comes back null.
 */
package belvario.carpool.ride.share.auth;

import belvario.carpool.ride.share.navigation.Router;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RequestFactory implements Factory {
    private final AuthModule module;

    public RequestFactory(AuthModule profileComponent) {
        this.module = profileComponent;
    }

    public static RequestFactory create(AuthModule profileComponent) {
        return new RequestFactory(profileComponent);
    }

    public Router provideRequest() {
        // The module is called on every invocation, and AuthModule builds a new Router each time,
        // so callers never share one.
        return Preconditions.checkNotNull(this.module.createRequest(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Object get() {
        return this.provideRequest();
    }
}
