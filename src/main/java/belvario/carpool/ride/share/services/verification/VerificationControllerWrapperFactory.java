package belvario.carpool.ride.share.services.verification;

import ru.pelraro.libverify.controls.VerificationController;

/**
 * Creates a new VerificationControllerWrapper per call, taking the VerificationController from the
 * provider at that moment rather than caching it here.
 */
public final class VerificationControllerWrapperFactory implements a.a.c {
  private final javax.a.a_2<VerificationController> controllerProvider;

  public VerificationControllerWrapperFactory(javax.a.a_2<VerificationController> controllerProvider) {
    this.controllerProvider = controllerProvider;
  }

  public VerificationControllerWrapper provideInstance() {
    return new VerificationControllerWrapper(controllerProvider.get());
  }

  @Override
  public Object get() {
    return provideInstance();
  }

  public static VerificationControllerWrapperFactory of(javax.a.a_2<VerificationController> controllerProvider) {
    return new VerificationControllerWrapperFactory(controllerProvider);
  }
}
