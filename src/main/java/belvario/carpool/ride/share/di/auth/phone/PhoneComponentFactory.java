/*
 * Dagger Factory that builds a ComponentView for phone verification. Each get() takes an
 * AnalyticsTracker and then a PhoneVerificationFactory from their providers. It hands both to
 * PhoneModule.createPhoneComponent and returns the null-checked result, so every call yields a new
 * ComponentView.
 */
package belvario.carpool.ride.share.di.auth.phone;

import static dagger.internal.Preconditions.checkNotNull;

import dagger.internal.Factory;

import belvario.carpool.ride.share.services.analytics.AnalyticsTracker;
import belvario.carpool.ride.share.services.analytics.factories.PhoneVerificationFactory;
import belvario.carpool.ride.share.ui.components.ComponentView;

public final class PhoneComponentFactory implements Factory<ComponentView> {
    private final PhoneModule module;
    /**
     * Supplies the tracker passed as the first argument of createPhoneComponent.
     */
    private final javax.inject.Provider<AnalyticsTracker> analyticsProvider;
    /**
     * Supplies the verification factory passed as the second argument of createPhoneComponent.
     */
    private final javax.inject.Provider<PhoneVerificationFactory> factoryProvider;

    public PhoneComponentFactory(PhoneModule module, javax.inject.Provider<AnalyticsTracker> analyticsProvider, javax.inject.Provider<PhoneVerificationFactory> factoryProvider) {
        this.module = module;
        this.analyticsProvider = analyticsProvider;
        this.factoryProvider = factoryProvider;
    }

    public static PhoneComponentFactory create(PhoneModule module, javax.inject.Provider<AnalyticsTracker> analyticsProvider, javax.inject.Provider<PhoneVerificationFactory> factoryProvider) {
        return new PhoneComponentFactory(module, analyticsProvider, factoryProvider);
    }

    /**
     * If the module returns null, checkNotNull throws a NullPointerException with this message.
     */
    public ComponentView provideComponent() {
        return checkNotNull(
                module.createPhoneComponent(
                        analyticsProvider.get(), factoryProvider.get()
                ), "Cannot return null from a non-@Nullable @Provides method"
        );
    }

    @Override
    public ComponentView get() {
        return provideComponent();
    }
}
