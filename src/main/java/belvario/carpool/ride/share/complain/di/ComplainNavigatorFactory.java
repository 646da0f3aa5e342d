package belvario.carpool.ride.share.complain.di;

import a.a.f;
import belvario.carpool.ride.share.ui.complain.ComplainView;
import belvario.carpool.ride.share.ui.components.PresenterLifecycle;

public final class ComplainNavigatorFactory implements a.a.c {
    private final ComplainModule module;
    private final javax.a.a_2<ComplainView> viewProvider;

    public ComplainNavigatorFactory(ComplainModule module, javax.a.a_2<ComplainView> viewProvider) {
        this.module = module;
        this.viewProvider = viewProvider;
    }

    public static ComplainNavigatorFactory create(ComplainModule module, javax.a.a_2<ComplainView> viewProvider) {
        return new ComplainNavigatorFactory(module, viewProvider);
    }

    /**
     * Resolves the view on each call and wraps it in a new PresenterLifecycle, so the view
     * provider must be ready when this runs.
     */
    public PresenterLifecycle provideNavigator() {
        return f.e(module.provideNavigator(viewProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Object get() {
        return provideNavigator();
    }
}
