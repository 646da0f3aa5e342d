/*
 * Dagger Factory that builds the country-picker screen's PresenterLifecycle. Each get() takes a
 * CountryPicker from its provider and passes it to CountriesModule.createComponent, so it returns
 * a new lifecycle on every call.
 */
package belvario.carpool.ride.share.di.auth.phone;

import static dagger.internal.Preconditions.checkNotNull;

import dagger.internal.Factory;

import belvario.carpool.ride.share.ui.auth.CountryPicker;
import belvario.carpool.ride.share.ui.components.PresenterLifecycle;

public final class CountriesComponentFactory implements Factory<PresenterLifecycle> {
    private final CountriesModule module;
    private final javax.inject.Provider<CountryPicker> provider;

    public CountriesComponentFactory(CountriesModule module, javax.inject.Provider<CountryPicker> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static CountriesComponentFactory create(CountriesModule module, javax.inject.Provider<CountryPicker> provider) {
        return new CountriesComponentFactory(module, provider);
    }

    @Override
    public PresenterLifecycle get() {
        return provideComponent();
    }

    /**
     * checkNotNull turns a null from the module into a NullPointerException with this message, so
     * injection fails at once and never hands out null.
     */
    public PresenterLifecycle provideComponent() {
        return checkNotNull(module.createComponent(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
