/*
 * Adds an extra phone number to the profile. On submit it checks the number with ContactLookup and
 * adds it only when that check reports true, then tracks an analytics event and leaves the screen.
 * Shared country, hint and lifecycle handling come from BasePhoneNumberPresenter, whose
 * submitPhone runs first. Errors pass through a handler that forwards to the base error handler
 * and shows the invalid-number message when the check rejected the number.
 */
package belvario.carpool.ride.share.ui.phone;

import belvario.carpool.ride.share.base.BasePresenter;
import belvario.carpool.ride.share.exceptions.ExceptionHandler;
import belvario.carpool.ride.share.exceptions.ForwardingExceptionHandler;
import belvario.carpool.ride.share.interactor.contact.ContactLookup;
import belvario.carpool.ride.share.interactor.auth.CountryRepository;
import belvario.carpool.ride.share.navigation.Router;
import belvario.carpool.ride.share.services.analytics.AnalyticsTracker;
import belvario.carpool.ride.share.services.analytics.factories.PhoneVerificationFactory;
import belvario.carpool.ride.share.services.analytics.factories.ProfileEventFactory;
import belvario.carpool.ride.share.services.remoteconfig.PhoneVerificationConfigProvider;
import belvario.carpool.ride.share.ui.auth.HintPicker;
import belvario.carpool.ride.share.ui.auth.QueryRelay;

import rx.Completable;
import rx.functions.Action0;
import rx.functions.Func1;

public class AddPhoneNumberPresenter extends BasePhoneNumberPresenter {

    private final ContactLookup verificationInteractor;
    private final Router navigator;
    private final View2 view;
    private final ProfileEventFactory profileEventFactory;

    /**
     * Takes every base dependency plus ContactLookup, Router and ProfileEventFactory; the view and
     * router are also kept here for the success and error paths.
     */
    AddPhoneNumberPresenter(View2 view, CountryRepository countryRepository,
                            ContactLookup verificationInteractor,
                            Router navigator, AnalyticsTracker analytics,
                            PhoneVerificationFactory factory,
                            ExceptionHandler exceptionHandler, HintPicker phoneHintHelper,
                            QueryRelay interactor,
                            PhoneVerificationConfigProvider configProvider,
                            ProfileEventFactory profileEventFactory) {
        super(view, countryRepository, navigator, analytics, factory, exceptionHandler,
                phoneHintHelper, interactor, configProvider);
        this.view = view;
        this.verificationInteractor = verificationInteractor;
        this.navigator = navigator;
        this.profileEventFactory = profileEventFactory;
    }

    @Override
    public void submitPhone(final String countryCode, final String phone) {
        // The super call records the OK-action analytics event before any lookup starts.
        super.submitPhone(countryCode, phone);

        // checkContactMatch yields a Boolean. True chains to addPhoneContact, and false becomes an
        // InvalidNumberException error, so both outcomes end in one Completable.
        Completable add = verificationInteractor
                .checkContactMatch(countryCode, phone)
                .flatMapCompletable(new Func1<Boolean, Completable>() {
                    @Override
                    public Completable call(Boolean existingPhone) {
                        if(existingPhone) {
                            return verificationInteractor.addPhoneContact(countryCode, phone);
                        }else{
                            return Completable.error(new InvalidNumberException());
                        }
                    }
                });

        // On completion the additional-phone event is tracked and the router exits; errors go to
        // an ErrorAction wrapping the ErrorHandler below.
        subscribeCompletable(add, new Action0() {
            @Override
            public void call() {
                getAnalytics().track(profileEventFactory.additionalPhoneAddedEvent());
                navigator.exit();
            }
        }, new BasePresenter.ErrorAction(new ErrorHandler()));
    }

    /**
     * Inner class so it can reach getErrorHandler and view. It delegates to the presenter's
     * handler, and its own onUnhandledError acts only on InvalidNumberException.
     */
    private class ErrorHandler extends ForwardingExceptionHandler {
        ErrorHandler() {
            super(getErrorHandler());
        }

        @Override
        public void onUnhandledError(Throwable throwable) {
            if(throwable instanceof InvalidNumberException) {
                view.showInvalidNumber();
            }
        }
    }

    /**
     * Marker error for a number rejected by checkContactMatch; it carries no message.
     */
    private class InvalidNumberException extends Exception {
    }

}
