/*
 * Adapts PostCreateTripModule.provideComponent to Dagger's Factory interface. Each get() takes an
 * ErrorComponent from the injected provider and hands it to the module, which returns it as a
 * ComponentBase. Preconditions.checkNotNull turns a null result into a NullPointerException.
 */
package belvario.carpool.ride.share.createtrip.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import belvario.carpool.ride.share.exceptions.ErrorComponent;
import belvario.carpool.ride.share.ui.components.ComponentBase;

public final class ProvideDialogFactory implements Factory {
    private final PostCreateTripModule module;
    private final javax.inject.Provider<ErrorComponent> contextProvider;

    public ProvideDialogFactory(PostCreateTripModule module, javax.inject.Provider<ErrorComponent> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    public ComponentBase provideDialog() {
        // The provider is asked on every call, so whether the same ErrorComponent returns each
        // time depends on the provider given to the constructor.
        return Preconditions.checkNotNull(this.module.provideComponent(this.contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static ProvideDialogFactory create(PostCreateTripModule module, javax.inject.Provider<ErrorComponent> contextProvider) {
        return new ProvideDialogFactory(module, contextProvider);
    }

    @Override
    public Object get() {
        return this.provideDialog();
    }
}
