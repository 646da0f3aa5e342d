/*
 * Turns an ErrorComponentFactory into an ErrorComponent through
 * ExceptionsModule.provideExceptionDetails, behind the Dagger Factory interface whose untyped
 * get() delegates to the typed method.
 */
package belvario.carpool.ride.share.injection;

import belvario.carpool.ride.share.exceptions.ErrorComponent;
import belvario.carpool.ride.share.exceptions.ErrorComponentFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideErrorFactory implements Factory {
    private final ExceptionsModule module;
    /**
     * Resolved on each get(), so whatever ErrorComponentFactory the provider returns at that time
     * is the one used.
     */
    private final Provider<ErrorComponentFactory> provider;

    public ProvideErrorFactory(ExceptionsModule exceptionsModule, Provider<ErrorComponentFactory> componentFactoryProvider) {
        this.module = exceptionsModule;
        this.provider = componentFactoryProvider;
    }

    public static ProvideErrorFactory create(ExceptionsModule exceptionsModule, Provider<ErrorComponentFactory> componentFactoryProvider) {
        return new ProvideErrorFactory(exceptionsModule, componentFactoryProvider);
    }

    @Override
    public Object get() {
        return provideError();
    }

    public ErrorComponent provideError() {
        // A null from the module throws NullPointerException with this message.
        return Preconditions.checkNotNull(
                this.module.provideExceptionDetails(this.provider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
