/*
 * Completes phone sign-in once a verification token is available. verifyCode calls
 * AuthRepository.signIn and reports the outcome through the shared AuthEventSubject: contact
 * details on success and onError on failure. On success it also detaches the
 * VerificationController's view and finishes verification.
 */
package belvario.carpool.ride.share.ui.auth;

import belvario.carpool.ride.share.base.BasePresenter;
import belvario.carpool.ride.share.domain.ContactDetails;
import belvario.carpool.ride.share.exceptions.ExceptionHandler;
import belvario.carpool.ride.share.exceptions.ForwardingExceptionHandler;
import belvario.carpool.ride.share.interactor.auth.AuthRepository;
import belvario.carpool.ride.share.ui.auth.model.AuthEventSubject;

import ru.pelraro.libverify.controls.VerificationController;

public class CodeVerificationPresenter extends BasePresenter {

    final VerificationController codeVerificationView;
    private final AuthRepository codeVerificationInteractor;
    /**
     * Receives both outcomes of verifyCode, either onNext with contact details or onError.
     */
    final AuthEventSubject model;

    CodeVerificationPresenter(AuthEventSubject model,
                              VerificationController codeVerificationView,
                              AuthRepository codeVerificationInteractor,
                              ExceptionHandler errorHandler) {
        super(errorHandler);
        this.codeVerificationView = codeVerificationView;
        this.codeVerificationInteractor = codeVerificationInteractor;
        this.model = model;
    }

    /**
     * The argument order differs from signIn. This method takes token, phone and provider, while
     * signIn receives phone, provider and token.
     */
    public void verifyCode(String verificationToken, String phone, String provider) {
        addSubscription(codeVerificationInteractor.signIn(phone, provider, verificationToken)
                .subscribe(new ObservablePresenter<ContactDetails>(new ForwardingExceptionHandler(getErrorHandler()) {
                    @Override
                    public boolean isHandled(Throwable t) {
                        model.onError();
                        return true;
                    }
                }) {
                    @Override
                    public void onNext(ContactDetails contactDetails) {
                        // model receives the contact details before the view calls attachView(null)
                        // and finishVerification.
                        model.onNext(contactDetails);
                        codeVerificationView.attachView(null);
                        codeVerificationView.finishVerification();
                    }
                }));
    }
}
