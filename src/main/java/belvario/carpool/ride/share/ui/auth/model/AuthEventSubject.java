package belvario.carpool.ride.share.ui.auth.model;

import belvario.carpool.ride.share.domain.ContactDetails;
import belvario.carpool.ride.share.exceptions.IgnoreException;

import rx.Notification;
import rx.Observable;
import rx.subjects.PublishSubject;

/**
 * Carries the result of a phone sign-in from CodeVerificationPresenter to AuthPresenter. A failure
 * ends only the subscriptions open at that moment (as an IgnoreException: the error itself was
 * already handled where it happened); the subject stays open for the next attempt.
 */
public class AuthEventSubject {
    private final PublishSubject<Notification<ContactDetails>> events = PublishSubject.create();

    public void onNext(ContactDetails contactDetails) {
        events.onNext(Notification.createOnNext(contactDetails));
    }

    public void onError() {
        events.onNext(Notification.<ContactDetails>createOnError(new IgnoreException()));
    }

    public Observable<ContactDetails> asObservable() {
        return events.<ContactDetails>dematerialize();
    }
}
