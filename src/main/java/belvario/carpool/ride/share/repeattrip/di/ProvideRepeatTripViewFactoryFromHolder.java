package belvario.carpool.ride.share.repeattrip.di;

import a.a.c;
import a.a.f;
import belvario.carpool.ride.share.ui.components.PresenterLifecycle;
import belvario.carpool.ride.share.ui.createtrip.repeat.RepeatTripView;

/**
 * Factory for RepeatTripActivityModule.provideRepeatTripView. Unlike ProvideRepeatTripViewFactory,
 * it wraps a RepeatTripView rather than a RepeatTripPresenter.
 */
public final class ProvideRepeatTripViewFactoryFromHolder implements c {
    private final RepeatTripActivityModule module;
    private final javax.a.a_2<RepeatTripView> viewHolderProvider;

    public ProvideRepeatTripViewFactoryFromHolder(RepeatTripActivityModule module, javax.a.a_2<RepeatTripView> viewHolderProvider) {
        this.module = module;
        this.viewHolderProvider = viewHolderProvider;
    }

    /**
     * A new PresenterLifecycle is made on every call.
     */
    public PresenterLifecycle provideView() {
        return f.e(this.module.provideRepeatTripView(this.viewHolderProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static ProvideRepeatTripViewFactoryFromHolder create(RepeatTripActivityModule module, javax.a.a_2<RepeatTripView> viewHolderProvider) {
        return new ProvideRepeatTripViewFactoryFromHolder(module, viewHolderProvider);
    }

    @Override
    public Object get() {
        return this.provideView();
    }
}
