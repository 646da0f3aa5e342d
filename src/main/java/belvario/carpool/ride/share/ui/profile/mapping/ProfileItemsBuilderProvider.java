package belvario.carpool.ride.share.ui.profile.mapping;

import belvario.carpool.ride.share.ui.bankcard.BankCardItemFactory;

import javax.inject.Provider;

/**
 * Factory that builds a new ProfileItemsBuilder on every get(), each with a BankCardItemFactory
 * requested from builderProvider at that moment; create is a static shorthand for the constructor.
 */
public final class ProfileItemsBuilderProvider implements dagger.internal.Factory {

  private final Provider<BankCardItemFactory> builderProvider;

  public ProfileItemsBuilderProvider(Provider<BankCardItemFactory> builderProvider) {
    this.builderProvider = builderProvider;
  }

  public static ProfileItemsBuilderProvider create(
      Provider<BankCardItemFactory> builderProvider) {
    return new ProfileItemsBuilderProvider(builderProvider);
  }

  public ProfileItemsBuilder newBuilder() {
    // Whether builders share one factory instance depends on builderProvider.
    return new ProfileItemsBuilder(builderProvider.get());
  }

  @Override
  public Object get() {
    return newBuilder();
  }
}
