package belvario.carpool.ride.share.services.verification;

import ru.pelraro.libverify.controls.VerificationController;

/**
 * Creates a new VerificationCompleteHandler per call, taking the VerificationController from the
 * provider at that moment rather than caching it here.
 */
public final class VerificationCompleteHandlerFactory implements a.a.c {
  private final javax.a.a_2<VerificationController> controllerProvider;

  public VerificationCompleteHandlerFactory(javax.a.a_2<VerificationController> controllerProvider) {
    this.controllerProvider = controllerProvider;
  }

  public VerificationCompleteHandler provideInstance() {
    return new VerificationCompleteHandler(controllerProvider.get());
  }

  @Override
  public Object get() {
    return provideInstance();
  }

  public static VerificationCompleteHandlerFactory of(javax.a.a_2<VerificationController> controllerProvider) {
    return new VerificationCompleteHandlerFactory(controllerProvider);
  }
}
