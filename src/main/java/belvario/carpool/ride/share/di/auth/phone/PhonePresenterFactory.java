/*
 * Dagger Factory that selects the PhoneNumberPresenter for the current verification type. Each
 * get() resolves the Type-to-presenter map and the Type from their providers. It then has
 * PhoneModule.providePresenter look the type up in that map.
 */
package belvario.carpool.ride.share.di.auth.phone;

import static dagger.internal.Preconditions.checkNotNull;

import dagger.internal.Factory;

import belvario.carpool.ride.share.ui.phone.PhoneNumberPresenter;

import java.util.Map;

public final class PhonePresenterFactory implements Factory<PhoneNumberPresenter> {
    private final PhoneModule module;
    /**
     * Presenters keyed by type, of which only the entry for the resolved type is returned.
     */
    private final javax.inject.Provider<Map<PhoneNumberPresenter.Type, PhoneNumberPresenter>> presentersProvider;
    /**
     * Supplies the key used for the map lookup.
     */
    private final javax.inject.Provider<PhoneNumberPresenter.Type> typeProvider;

    public PhonePresenterFactory(
            PhoneModule module,
            javax.inject.Provider<Map<PhoneNumberPresenter.Type, PhoneNumberPresenter>> presentersProvider,
            javax.inject.Provider<PhoneNumberPresenter.Type> typeProvider
    ) {
        this.module = module;
        this.presentersProvider = presentersProvider;
        this.typeProvider = typeProvider;
    }

    public static PhonePresenterFactory create(
            PhoneModule module,
            javax.inject.Provider<Map<PhoneNumberPresenter.Type, PhoneNumberPresenter>> presentersProvider,
            javax.inject.Provider<PhoneNumberPresenter.Type> typeProvider
    ) {
        return new PhonePresenterFactory(module, presentersProvider, typeProvider);
    }

    /**
     * Returns the entry already stored in the map it receives and does not build a new presenter.
     * A type missing from the map gives null, which checkNotNull turns into a NullPointerException
     * with this message.
     */
    public PhoneNumberPresenter providePresenter() {
        return checkNotNull(module.providePresenter(presentersProvider.get(), typeProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public PhoneNumberPresenter get() {
        return providePresenter();
    }
}
