/*
 * Supplies the RegistrationActivity held by a RegistrationModule. Each call to provideActivity is
 * wrapped in a null check, so a null result fails at once with a NullPointerException instead of
 * being injected.
 */
package belvario.carpool.ride.share.di.registration;

import belvario.carpool.ride.share.ui.registration.RegistrationActivity;

public final class RegistrationActivityFactory
        implements dagger.internal.Factory {
    private final RegistrationModule module;

    public RegistrationActivityFactory(RegistrationModule module) {

        this.module = module;

    }

    public static RegistrationActivityFactory create(RegistrationModule module) {

        return new RegistrationActivityFactory(module);

    }

    /**
     * Static form for callers that hold a module but no factory instance; it reads the activity
     * from the argument, not from any factory field.
     */
    public static RegistrationActivity providesRegistrationActivity(RegistrationModule instance) {

        return dagger.internal.Preconditions.checkNotNull(instance.provideActivity(), "Cannot return null from a non-@Nullable @Provides method");

    }

    public RegistrationActivity getRegistrationActivity() {

        return dagger.internal.Preconditions.checkNotNull(module.provideActivity(), "Cannot return null from a non-@Nullable @Provides method");

    }

    @Override
    public Object get() {

        return getRegistrationActivity();

    }
}
