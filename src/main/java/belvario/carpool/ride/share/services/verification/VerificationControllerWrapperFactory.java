/*
 * Dagger factory that produces a new VerificationControllerWrapper on each get(), wrapping
 * whichever VerificationController the provider returns. Being in the same package lets it call
 * the wrapper's package-private constructor.
 */
package belvario.carpool.ride.share.services.verification;

import ru.pelraro.libverify.controls.VerificationController;

public final class VerificationControllerWrapperFactory implements dagger.internal.Factory {
  private final javax.inject.Provider<VerificationController> controllerProvider;

  public VerificationControllerWrapperFactory(javax.inject.Provider<VerificationController> controllerProvider) {
    this.controllerProvider = controllerProvider;
  }

  public VerificationControllerWrapper provideInstance() {
    return new VerificationControllerWrapper(controllerProvider.get());
  }

  @Override
  public Object get() {
    return provideInstance();
  }

  /**
   * Static shortcut equivalent to calling the constructor with the same provider.
   */
  public static VerificationControllerWrapperFactory of(javax.inject.Provider<VerificationController> controllerProvider) {
    return new VerificationControllerWrapperFactory(controllerProvider);
  }
}
