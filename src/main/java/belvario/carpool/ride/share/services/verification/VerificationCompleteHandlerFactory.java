/*
 * Dagger factory that builds a fresh VerificationCompleteHandler on each get(), fetching the
 * VerificationController from the provider every time. of() is a static shortcut for the
 * constructor.
 */
package belvario.carpool.ride.share.services.verification;

import ru.pelraro.libverify.controls.VerificationController;

public final class VerificationCompleteHandlerFactory implements dagger.internal.Factory {
  private final javax.inject.Provider<VerificationController> controllerProvider;

  public VerificationCompleteHandlerFactory(javax.inject.Provider<VerificationController> controllerProvider) {
    this.controllerProvider = controllerProvider;
  }

  /**
   * Whether handlers share one controller depends on what the provider returns, not on this
   * factory.
   */
  public VerificationCompleteHandler provideInstance() {
    return new VerificationCompleteHandler(controllerProvider.get());
  }

  @Override
  public Object get() {
    return provideInstance();
  }

  public static VerificationCompleteHandlerFactory of(javax.inject.Provider<VerificationController> controllerProvider) {
    return new VerificationCompleteHandlerFactory(controllerProvider);
  }
}
