/*
 * Adapts RepeatTripModule.provideView to Dagger's Factory interface. Each get() pulls a
 * RepeatTripPresenter from its provider and returns a new PresenterLifecycle wrapping it. It
 * throws NullPointerException if the module returns null.
 */
package belvario.carpool.ride.share.repeattrip.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import belvario.carpool.ride.share.ui.components.PresenterLifecycle;
import belvario.carpool.ride.share.ui.createtrip.repeat.RepeatTripPresenter;

public final class ProvideRepeatTripViewFactory implements Factory {
    private final RepeatTripModule module;
    private final javax.inject.Provider<RepeatTripPresenter> viewProvider;

    public ProvideRepeatTripViewFactory(RepeatTripModule module, javax.inject.Provider<RepeatTripPresenter> viewProvider) {
        this.module = module;
        this.viewProvider = viewProvider;
    }

    /**
     * ProvideRepeatTripViewFactoryFromHolder returns the same PresenterLifecycle type, but builds
     * it through RepeatTripActivityModule from a RepeatTripEntryContract instead of a
     * RepeatTripPresenter.
     */
    public PresenterLifecycle provideView() {
        return Preconditions.checkNotNull(this.module.provideView(this.viewProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static ProvideRepeatTripViewFactory create(RepeatTripModule module, javax.inject.Provider<RepeatTripPresenter> viewProvider) {
        return new ProvideRepeatTripViewFactory(module, viewProvider);
    }

    @Override
    public Object get() {
        return this.provideView();
    }
}
