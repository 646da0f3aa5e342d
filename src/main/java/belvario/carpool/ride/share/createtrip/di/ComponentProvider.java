package belvario.carpool.ride.share.createtrip.di;

import a.a.c;
import a.a.f;
import belvario.carpool.ride.share.navigation.Navigator;
import belvario.carpool.ride.share.navigation.Router;
import belvario.carpool.ride.share.ui.components.ComponentBase;
import javax.a.a_2;

/**
 * Builds the ComponentBase from PostCreateTripModule. Nothing is cached, so every get() asks the
 * module again.
 */
public final class ComponentProvider implements c {
    private final PostCreateTripModule module;

    private final a_2<Router> sessionProvider;

    private final a_2<Navigator> profileProvider;

    public ComponentProvider(PostCreateTripModule module, a_2<Router> sessionProvider, a_2<Navigator> profileProvider) {
        this.module = module;
        this.sessionProvider = sessionProvider;
        this.profileProvider = profileProvider;
    }

    public static ComponentProvider create(PostCreateTripModule module, a_2<Router> sessionProvider, a_2<Navigator> profileProvider) {
        return new ComponentProvider(module, sessionProvider, profileProvider);
    }

    @Override
    public Object get() {
        return provideComponent();
    }

    /**
     * Both dependencies are fetched at call time, in the order the module's parameters expect:
     * Router first, then Navigator.
     */
    public ComponentBase provideComponent() {
        return f.e(module.provideComponent(sessionProvider.get(), profileProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
