/*
 * Dagger factory for BankCardItemFactory: every get or newInstance call builds a new instance,
 * pulling the ResourceProvider from its provider at that moment.
 */
package belvario.carpool.ride.share.ui.bankcard;

import belvario.carpool.ride.share.services.resource.ResourceProvider;

public final class BankCardItemFactoryProvider implements dagger.internal.Factory {
    private final javax.inject.Provider<ResourceProvider> servicesProvider;

    public BankCardItemFactoryProvider(javax.inject.Provider<ResourceProvider> servicesProvider) {
        this.servicesProvider = servicesProvider;
    }

    public static BankCardItemFactoryProvider create(javax.inject.Provider<ResourceProvider> servicesProvider) {
        return new BankCardItemFactoryProvider(servicesProvider);
    }

    public BankCardItemFactory newInstance() {
        return new BankCardItemFactory(servicesProvider.get());
    }

    /**
     * Returns Object because the raw Factory interface is implemented, so callers cast the result.
     */
    @Override
    public Object get() {
        return newInstance();
    }
}
