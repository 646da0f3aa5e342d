/*
 * Dagger factory for ProfileEditor that holds one provider per constructor dependency and reads
 * them all each time an editor is requested.
 */
package belvario.carpool.ride.share.interactor.profile;

import dagger.internal.Factory;

import belvario.carpool.ride.share.interactor.profilevalidation.ProfileValidatorBase;
import belvario.carpool.ride.share.repository.AccountRepository;
import belvario.carpool.ride.share.repository.ContactRepository;
import belvario.carpool.ride.share.repository.ProfileRepository;
import belvario.carpool.ride.share.repository.ReviewService;
import belvario.carpool.ride.share.repository.RideRepository;
import belvario.carpool.ride.share.repository.SettingsRepository;

import javax.inject.Provider;

public final class ProfileEditorFactory implements Factory {
  private final Provider<ProfileRepository> userServiceProvider;
  private final Provider<ContactRepository> profileStoreProvider;
  private final Provider<SettingsRepository> rideStoreProvider;
  /**
   * The RideRepository provider fills the editor's fourth constructor parameter.
   */
  private final Provider<RideRepository> settingsProvider;
  /**
   * The AccountRepository provider fills the fifth parameter.
   */
  private final Provider<AccountRepository> authProvider;
  /**
   * The ReviewService provider fills the sixth parameter.
   */
  private final Provider<ReviewService> profileSourceProvider;
  private final Provider<ProfileUpdateInteractor> avatarUpdaterProvider;
  private final Provider<ProfileValidatorBase> validatorProvider;

  public ProfileEditorFactory(Provider<ProfileRepository> userServiceProvider, Provider<ContactRepository> profileStoreProvider,
                              Provider<SettingsRepository> rideStoreProvider, Provider<RideRepository> settingsProvider,
                              Provider<AccountRepository> authProvider, Provider<ReviewService> profileSourceProvider,
                              Provider<ProfileUpdateInteractor> avatarUpdaterProvider, Provider<ProfileValidatorBase> validatorProvider) {
    this.userServiceProvider = userServiceProvider;
    this.profileStoreProvider = profileStoreProvider;
    this.rideStoreProvider = rideStoreProvider;
    this.settingsProvider = settingsProvider;
    this.authProvider = authProvider;
    this.profileSourceProvider = profileSourceProvider;
    this.avatarUpdaterProvider = avatarUpdaterProvider;
    this.validatorProvider = validatorProvider;
  }

  /**
   * Static creation helper that does the same as the constructor. It keeps the same provider
   * order.
   */
  public static ProfileEditorFactory of(Provider<ProfileRepository> userServiceProvider, Provider<ContactRepository> profileStoreProvider,
                                        Provider<SettingsRepository> rideStoreProvider, Provider<RideRepository> settingsProvider,
                                        Provider<AccountRepository> authProvider, Provider<ReviewService> profileSourceProvider,
                                        Provider<ProfileUpdateInteractor> avatarUpdaterProvider, Provider<ProfileValidatorBase> validatorProvider) {
    return new ProfileEditorFactory(userServiceProvider, profileStoreProvider, rideStoreProvider, settingsProvider, authProvider, profileSourceProvider, avatarUpdaterProvider, validatorProvider);
  }

  public ProfileEditor createInteractor() {
    // The argument order must match ProfileEditor's eight-parameter constructor, because two
    // adjacent repository types are easy to swap. Each call builds a new editor that uses the
    // production schedulers and its own ProfileMerger.
    return new ProfileEditor(userServiceProvider.get(), profileStoreProvider.get(), rideStoreProvider.get(), settingsProvider.get(), authProvider.get(), profileSourceProvider.get(), avatarUpdaterProvider.get(), validatorProvider.get());
  }

  /**
   * Untyped Factory entry point; it returns a new editor on every call.
   */
  @Override public Object get() {
    return createInteractor();
  }
}
