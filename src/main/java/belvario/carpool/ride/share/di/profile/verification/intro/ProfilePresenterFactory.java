/*
 * Supplies a ValidationMapper by passing the ResourceProvider from its provider to
 * IntroModule.provideProfilePresenter, which builds a PassportValidationMapper around it. A new
 * mapper comes back on each request.
 */
package belvario.carpool.ride.share.di.profile.verification.intro;

import belvario.carpool.ride.share.services.resource.ResourceProvider;
import belvario.carpool.ride.share.ui.profile.mapping.ValidationMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProfilePresenterFactory implements Factory {
  private final IntroModule module;

  private final Provider<ResourceProvider> resourceProvider;

  public ProfilePresenterFactory(
      IntroModule module, Provider<ResourceProvider> resourceProvider) {
    this.module = module;
    this.resourceProvider = resourceProvider;
  }

  public static ProfilePresenterFactory create(
      IntroModule module, Provider<ResourceProvider> resourceProvider) {
    return new ProfilePresenterFactory(module, resourceProvider);
  }

  public ValidationMapper provideProfilePresenter() {
    // checkNotNull throws NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(module.provideProfilePresenter(resourceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Object get() {
    // Returns the mapper typed as Object for the raw Factory interface.
    return provideProfilePresenter();
  }
}
