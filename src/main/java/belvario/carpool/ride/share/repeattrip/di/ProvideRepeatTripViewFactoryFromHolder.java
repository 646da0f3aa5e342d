/*
 * Adapts RepeatTripActivityModule.provideRepeatTripView to Dagger's Factory interface. Each get()
 * takes a RepeatTripEntryContract from its provider and returns a new PresenterLifecycle wrapping
 * it, checked for null.
 */
package belvario.carpool.ride.share.repeattrip.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import belvario.carpool.ride.share.ui.components.PresenterLifecycle;
import belvario.carpool.ride.share.ui.createtrip.repeat.RepeatTripEntryContract;

public final class ProvideRepeatTripViewFactoryFromHolder implements Factory {
    private final RepeatTripActivityModule module;
    private final javax.inject.Provider<RepeatTripEntryContract> viewHolderProvider;

    public ProvideRepeatTripViewFactoryFromHolder(RepeatTripActivityModule module, javax.inject.Provider<RepeatTripEntryContract> viewHolderProvider) {
        this.module = module;
        this.viewHolderProvider = viewHolderProvider;
    }

    /**
     * Each call makes a new PresenterLifecycle, so two calls wrap the contract in two separate
     * objects even when the provider returns the same contract.
     */
    public PresenterLifecycle provideView() {
        return Preconditions.checkNotNull(this.module.provideRepeatTripView(this.viewHolderProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static ProvideRepeatTripViewFactoryFromHolder create(RepeatTripActivityModule module, javax.inject.Provider<RepeatTripEntryContract> viewHolderProvider) {
        return new ProvideRepeatTripViewFactoryFromHolder(module, viewHolderProvider);
    }

    @Override
    public Object get() {
        return this.provideView();
    }
}
