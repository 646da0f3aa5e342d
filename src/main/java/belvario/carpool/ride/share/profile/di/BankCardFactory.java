/*
 * Exposes ProfileModule.provideBankCardInfoMessage as a BankCardConfig through the dagger Factory
 * interface. It needs no other providers; each get() calls the module again, and checkNotNull
 * rejects a null result.
 */
package belvario.carpool.ride.share.profile.di;

import belvario.carpool.ride.share.ui.bankcard.BankCardConfig;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BankCardFactory implements Factory {
    private final ProfileModule module;

    public BankCardFactory(ProfileModule profileComponent) {
        this.module = profileComponent;
    }

    public static BankCardFactory create(ProfileModule profileComponent) {
        return new BankCardFactory(profileComponent);
    }

    public BankCardConfig provideBankCard() {
        return Preconditions.checkNotNull(this.module.provideBankCardInfoMessage(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Object get() {
        return this.provideBankCard();
    }
}
