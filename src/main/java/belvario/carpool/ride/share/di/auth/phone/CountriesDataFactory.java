/*
 * Dagger Factory that resolves the country-picker screen's Router. It gets a ScreenStore from its
 * provider and asks CountriesModule.provideCountries for the router that store holds.
 */
package belvario.carpool.ride.share.di.auth.phone;

import static dagger.internal.Preconditions.checkNotNull;

import dagger.internal.Factory;

import belvario.carpool.ride.share.navigation.Router;
import belvario.carpool.ride.share.navigation.ScreenStore;

public final class CountriesDataFactory implements Factory<Router> {
    private final CountriesModule module;
    private final javax.inject.Provider<ScreenStore> countriesProvider;

    public CountriesDataFactory(CountriesModule module, javax.inject.Provider<ScreenStore> countriesProvider) {
        this.module = module;
        this.countriesProvider = countriesProvider;
    }

    /**
     * The parameter name differs from the constructor's, but it is the same ScreenStore provider,
     * stored as countriesProvider.
     */
    public static CountriesDataFactory create(CountriesModule module, javax.inject.Provider<ScreenStore> dataProvider) {
        return new CountriesDataFactory(module, dataProvider);
    }

    @Override
    public Router get() {
        return provideData();
    }

    /**
     * If the store returns null for the module's key, checkNotNull throws a NullPointerException
     * with this message.
     */
    public Router provideData() {
        return checkNotNull(module.provideCountries(countriesProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
