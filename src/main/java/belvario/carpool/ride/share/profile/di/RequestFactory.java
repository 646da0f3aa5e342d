/*
 * Supplies a Router from RoutingModule.createRequest with no inputs, so the module is its only
 * dependency.
 */
package belvario.carpool.ride.share.profile.di;

import belvario.carpool.ride.share.navigation.Router;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Every call yields a new Router, because RoutingModule.createRequest constructs one; a null would
 * throw NullPointerException.
 */
public final class RequestFactory implements Factory {
    private final RoutingModule module;

    public RequestFactory(RoutingModule profileComponent) {
        this.module = profileComponent;
    }

    public static RequestFactory create(RoutingModule profileComponent) {
        return new RequestFactory(profileComponent);
    }

    public Router provideRequest() {
        // With RoutingModule's own createRequest, which uses new, the check never fires and two
        // calls never return the same Router.
        return Preconditions.checkNotNull(this.module.createRequest(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Object get() {
        return this.provideRequest();
    }
}
