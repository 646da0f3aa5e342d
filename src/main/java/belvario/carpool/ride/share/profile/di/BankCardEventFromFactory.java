/*
 * Dagger factory for BankCardEventFactory.From, which it takes from
 * ProfileModule.provideBankCardFrom on each get.
 */
package belvario.carpool.ride.share.profile.di;

import belvario.carpool.ride.share.services.analytics.factories.BankCardEventFactory;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BankCardEventFromFactory implements Factory {
    private final ProfileModule module;

    public BankCardEventFromFactory(ProfileModule profileComponent) {
        this.module = profileComponent;
    }

    public static BankCardEventFromFactory create(ProfileModule profileComponent) {
        return new BankCardEventFromFactory(profileComponent);
    }

    public BankCardEventFactory.From provideBankCardEvent() {
        return Preconditions.checkNotNull(this.module.provideBankCardFrom(), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Factory is used raw here, so get returns Object and callers must cast the value to
     * BankCardEventFactory.From.
     */
    @Override
    public Object get() {
        return this.provideBankCardEvent();
    }
}
