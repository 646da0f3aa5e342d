/*
 * Supplies a PresenterLifecycle by resolving a ComplainPresenter from its provider and passing it
 * to ComplainModule.provideNavigator. Each get() therefore wraps whichever presenter the provider
 * yields at that moment in a new PresenterLifecycle.
 */
package belvario.carpool.ride.share.complain.di;

import dagger.internal.Preconditions;
import belvario.carpool.ride.share.ui.complain.ComplainPresenter;
import belvario.carpool.ride.share.ui.components.PresenterLifecycle;

public final class ComplainNavigatorFactory implements dagger.internal.Factory {
    private final ComplainModule module;
    private final javax.inject.Provider<ComplainPresenter> viewProvider;

    public ComplainNavigatorFactory(ComplainModule module, javax.inject.Provider<ComplainPresenter> viewProvider) {
        this.module = module;
        this.viewProvider = viewProvider;
    }

    public static ComplainNavigatorFactory create(ComplainModule module, javax.inject.Provider<ComplainPresenter> viewProvider) {
        return new ComplainNavigatorFactory(module, viewProvider);
    }

    public PresenterLifecycle provideNavigator() {
        // A null from the module throws a NullPointerException with this message.
        return Preconditions.checkNotNull(module.provideNavigator(viewProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Object get() {
        // Returns the PresenterLifecycle as an Object for the raw Factory interface.
        return provideNavigator();
    }
}
