/*
 * Makes AppRateInteractor available in two ways. The first is a Factory whose get() resolves four
 * providers and calls ApplicationInteractorModule. The second is a static create that takes ready
 * instances and returns the interactor itself rather than a factory. Both routes end in
 * provideInteractorFactoryMethod and the same null check.
 */
package belvario.carpool.ride.share.injection;

import belvario.carpool.ride.share.BelvaRioApplication;
import belvario.carpool.ride.share.interactor.AppLaunchInteractor;
import belvario.carpool.ride.share.interactor.AppRateInteractor;
import belvario.carpool.ride.share.repository.PreferenceStore;
import belvario.carpool.ride.share.services.remoteconfig.TimingConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Provides AppRateInteractor through ApplicationInteractorModule.provideInteractorFactoryMethod.
 */
public final class ProvideShareInteractorFactory implements Factory {
    private ApplicationInteractorModule module;
    private Provider<BelvaRioApplication> applicationProvider;
    private Provider<PreferenceStore> repositoryProvider;
    private Provider<AppLaunchInteractor> eventInteractorProvider;
    private Provider<TimingConfig> remoteConfigProvider;

    public ProvideShareInteractorFactory(ApplicationInteractorModule module, Provider<BelvaRioApplication> applicationProvider, Provider<PreferenceStore> repositoryProvider,
                                         Provider<AppLaunchInteractor> eventInteractorProvider, Provider<TimingConfig> remoteConfigProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
        this.repositoryProvider = repositoryProvider;
        this.eventInteractorProvider = eventInteractorProvider;
        this.remoteConfigProvider = remoteConfigProvider;
    }

    /**
     * Unlike the other create methods, this one builds the product at once from instances, so
     * nothing is deferred and no providers are involved. Callers that need a Factory must use the
     * constructor instead.
     */
    public static AppRateInteractor create(ApplicationInteractorModule justRateInteractorModule, BelvaRioApplication application, PreferenceStore preferenceStore,
                                           AppLaunchInteractor appLaunchInteractor, TimingConfig timingConfig) {
        return Preconditions.checkNotNull(justRateInteractorModule.provideInteractorFactoryMethod(application, preferenceStore, appLaunchInteractor, timingConfig), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Object get() {
        return provideShareInteractor();
    }

    public AppRateInteractor provideShareInteractor() {
        // Resolution order is application, preference store, launch interactor, then timing
        // config, matching the module's parameters; the module then reorders them for the
        // AppRateInteractor constructor. A null result throws NullPointerException with this
        // message.
        return Preconditions.checkNotNull(this.module.provideInteractorFactoryMethod(this.applicationProvider.get(), this.repositoryProvider.get(), this.eventInteractorProvider.get(), this.remoteConfigProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
