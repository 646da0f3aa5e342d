/*
 * Creates a new CodeVerificationPresenter on every get() call by resolving its four providers in
 * constructor order: model, verification controller, auth repository and error handler. create is
 * a static shortcut for the constructor.
 */
package belvario.carpool.ride.share.ui.auth;

import dagger.internal.Factory;

import belvario.carpool.ride.share.exceptions.ExceptionHandler;
import belvario.carpool.ride.share.interactor.auth.AuthRepository;
import belvario.carpool.ride.share.ui.auth.model.AuthEventSubject;

import javax.inject.Provider;

import ru.pelraro.libverify.controls.VerificationController;

public final class CodeVerificationPresenterFactory implements Factory {
  /**
   * Providers are held unresolved, and nothing is built until get() runs.
   */
  private final Provider<AuthEventSubject> modelProvider;

  private final Provider<VerificationController> viewProvider;

  private final Provider<AuthRepository> interactorProvider;

  private final Provider<ExceptionHandler> errorHandlerProvider;

  public CodeVerificationPresenterFactory(
      Provider<AuthEventSubject> modelProvider,
      Provider<VerificationController> viewProvider,
      Provider<AuthRepository> interactorProvider,
      Provider<ExceptionHandler> errorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.interactorProvider = interactorProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  public static CodeVerificationPresenterFactory create(
      Provider<AuthEventSubject> modelProvider,
      Provider<VerificationController> viewProvider,
      Provider<AuthRepository> interactorProvider,
      Provider<ExceptionHandler> errorHandlerProvider) {
    return new CodeVerificationPresenterFactory(
        modelProvider, viewProvider, interactorProvider, errorHandlerProvider);
  }

  /**
   * This factory can call the package-private presenter constructor because it shares the
   * presenter's package. Each call yields a distinct presenter.
   */
  @Override
  public CodeVerificationPresenter get() {
    return new CodeVerificationPresenter(
        modelProvider.get(),
        viewProvider.get(),
        interactorProvider.get(),
        errorHandlerProvider.get());
  }

}
