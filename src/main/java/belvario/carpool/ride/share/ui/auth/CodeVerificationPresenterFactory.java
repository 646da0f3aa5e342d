package belvario.carpool.ride.share.ui.auth;

import a.a.c;

import belvario.carpool.ride.share.exceptions.ExceptionHandler;
import belvario.carpool.ride.share.interactor.auth.AuthRepository;
import belvario.carpool.ride.share.ui.auth.model.AuthEventSubject;

import javax.a.a_2;

import ru.pelraro.libverify.controls.VerificationController;

/**
 * Builds CodeVerificationPresenter from four sources, one per constructor argument and in the same
 * order.
 */
public final class CodeVerificationPresenterFactory implements c {
  private final a_2<AuthEventSubject> modelProvider;

  private final a_2<VerificationController> viewProvider;

  private final a_2<AuthRepository> interactorProvider;

  private final a_2<ExceptionHandler> errorHandlerProvider;

  public CodeVerificationPresenterFactory(
      a_2<AuthEventSubject> modelProvider,
      a_2<VerificationController> viewProvider,
      a_2<AuthRepository> interactorProvider,
      a_2<ExceptionHandler> errorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.interactorProvider = interactorProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  public static CodeVerificationPresenterFactory create(
      a_2<AuthEventSubject> modelProvider,
      a_2<VerificationController> viewProvider,
      a_2<AuthRepository> interactorProvider,
      a_2<ExceptionHandler> errorHandlerProvider) {
    return new CodeVerificationPresenterFactory(
        modelProvider, viewProvider, interactorProvider, errorHandlerProvider);
  }

  @Override
  public CodeVerificationPresenter get() {
    return new CodeVerificationPresenter(
        modelProvider.get(),
        viewProvider.get(),
        interactorProvider.get(),
        errorHandlerProvider.get());
  }

}
