/*
 * Bridges the application provider to ApplicationInteractorModule's registration method. Each
 * get() resolves the application, lets the module fetch NotificationRegistrationFactory from the
 * service locator and create a registration, and checks the result for null.
 */
package belvario.carpool.ride.share.injection;

import belvario.carpool.ride.share.BelvaRioApplication;
import belvario.carpool.ride.share.interactor.push.NotificationRegistration;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Provides NotificationRegistration through ApplicationInteractorModule, which looks up
 * NotificationRegistrationFactory from the application.
 */
public final class ProvideSettingsInteractorFactory implements Factory {
    private final ApplicationInteractorModule module;
    /**
     * The application is used only as the argument of the locator lookup inside the module.
     */
    private final Provider<BelvaRioApplication> applicationProvider;

    public ProvideSettingsInteractorFactory(ApplicationInteractorModule settingsInteractorModule, Provider<BelvaRioApplication> applicationProvider) {
        this.module = settingsInteractorModule;
        this.applicationProvider = applicationProvider;
    }

    public static ProvideSettingsInteractorFactory create(ApplicationInteractorModule settingsInteractorModule, Provider<BelvaRioApplication> applicationProvider) {
        return new ProvideSettingsInteractorFactory(settingsInteractorModule, applicationProvider);
    }

    @Override
    public Object get() {
        return provideSettingsInteractor();
    }

    public NotificationRegistration provideSettingsInteractor() {
        // There is no caching here: each call repeats the locator lookup and createRegistration,
        // and a null becomes a NullPointerException with this message.
        return Preconditions.checkNotNull(
                this.module.provideSettingsInteractorMethod(this.applicationProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
