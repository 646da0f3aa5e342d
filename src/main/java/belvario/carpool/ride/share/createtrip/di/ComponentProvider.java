/*
 * Supplies a ComponentBase for dependency injection by pulling a Router and a Navigator from their
 * providers and handing both to PostCreateTripModule.provideRouterLifecycleBinder. get forwards to
 * provideComponent, so untyped Factory callers and typed callers share one path.
 */
package belvario.carpool.ride.share.createtrip.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import belvario.carpool.ride.share.navigation.Navigator;
import belvario.carpool.ride.share.navigation.Router;
import belvario.carpool.ride.share.ui.components.ComponentBase;
import javax.inject.Provider;

public final class ComponentProvider implements Factory {
    private final PostCreateTripModule module;

    private final Provider<Router> sessionProvider;

    private final Provider<Navigator> profileProvider;

    public ComponentProvider(PostCreateTripModule module, Provider<Router> sessionProvider, Provider<Navigator> profileProvider) {
        this.module = module;
        this.sessionProvider = sessionProvider;
        this.profileProvider = profileProvider;
    }

    public static ComponentProvider create(PostCreateTripModule module, Provider<Router> sessionProvider, Provider<Navigator> profileProvider) {
        return new ComponentProvider(module, sessionProvider, profileProvider);
    }

    @Override
    public Object get() {
        return provideComponent();
    }

    /**
     * Both providers are queried on every call and nothing is cached here. A null from the module
     * raises NullPointerException with the quoted message instead of being passed on.
     */
    public ComponentBase provideComponent() {
        return Preconditions.checkNotNull(module.provideRouterLifecycleBinder(sessionProvider.get(), profileProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
