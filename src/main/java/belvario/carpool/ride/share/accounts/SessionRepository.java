/*
 * Exposes the stored session as RxJava 1 streams over a SessionStore. Each store call runs inside
 * an OnSubscribe, so it happens at subscription time on the subscribing thread. saveUser converts
 * ContactDetails into an AccountEntity, and getCurrentUser converts the stored entity back.
 * getUserId and isLoggedIn derive their results from getCurrentUser and its verified flag. The
 * authorized flag lives only in memory in this instance.
 */
package belvario.carpool.ride.share.accounts;

import belvario.carpool.ride.share.auth.model.AccountEntity;
import belvario.carpool.ride.share.domain.ContactDetails;
import belvario.carpool.ride.share.exceptions.AuthException;
import belvario.carpool.ride.share.repository.RideRepository;

public class SessionRepository implements RideRepository, belvario.carpool.ride.share.repository.UserSession {

    private final SessionStore sessionStore;
    /**
     * Volatile so a value set by markAuthorized on one thread is seen by isAuthorized on another.
     * It starts false and nothing here resets it.
     */
    private volatile boolean authorized;

    public SessionRepository(SessionStore store) {
        sessionStore = store;
    }

    @Override
    public rx.Single<ContactDetails> saveUser(final ContactDetails contact) {
        return rx.Single.create(new rx.Single.OnSubscribe<ContactDetails>() {
            @Override
            public void call(rx.SingleSubscriber<? super ContactDetails> subscriber) {
                // Positional mapping into AccountEntity: verified becomes the new-user flag, phone
                // the account type, firstName the auth token and email the phone.
                AccountEntity accountEntity = AccountEntity.create(contact.id(), contact
                        .verified(), contact.phone(), contact.firstName(), contact.email());
                if (sessionStore.saveSession(accountEntity)) {
                    subscriber.onSuccess(contact);
                } else {
                    // A failed save surfaces only as a generic Exception with no cause.
                    subscriber.onError(new Exception("Unable to save current user"));
                }
            }
        });
    }

    @Override
    public rx.Single<ContactDetails> getCurrentUser() {
        return rx.Single.create(new rx.Single.OnSubscribe<ContactDetails>() {
            @Override
            public void call(rx.SingleSubscriber<? super ContactDetails> subscriber) {
                AccountEntity accountEntity = sessionStore.getSession();
                // No session, or a session without a token, counts as signed out and fails with
                // AuthException.
                if (accountEntity == null || accountEntity.getAuthToken() == null) {
                    subscriber.onError(new AuthException());
                } else {
                    // The stored phone is not passed on to the emitted ContactDetails.
                    subscriber.onSuccess(ContactDetails.of(accountEntity.getUserId(), accountEntity.getAuthToken(),
                            accountEntity.getAccountType(), accountEntity.isNew()));
                }
            }
        });
    }

    @Override
    public rx.Completable removeUser() {
        return rx.Completable.create(new rx.Completable.OnSubscribe() {
            @Override
            public void call(rx.CompletableSubscriber subscriber) {
                AccountEntity restored = sessionStore.getSession();
                // No stored session counts as success, so removing twice completes both times.
                boolean didRemove = restored == null || sessionStore.removeSession(restored);
                if (didRemove) {
                    subscriber.onCompleted();
                } else {
                    subscriber.onError(new Exception("Unable to remove account"));
                }
            }
        });
    }

    @Override
    public rx.Single<Long> getUserId() {
        return getCurrentUser().flatMap(new rx.functions.Func1<ContactDetails, rx.Single<? extends Long>>() {
            @Override
            public rx.Single<? extends Long> call(ContactDetails contactDetails) {
                // A contact flagged verified fails with AuthException, so only unflagged contacts
                // yield an id.
                if (contactDetails.verified()) {
                    return rx.Single.error(new AuthException());
                }
                return rx.Single.just(contactDetails.id());
            }
        });
    }

    @Override
    public rx.Single<Boolean> isLoggedIn() {
        return getCurrentUser().map(new rx.functions.Func1<ContactDetails, Boolean>() {
            @Override
            public Boolean call(ContactDetails contactDetails) {
                // Any error, including AuthException from getCurrentUser, is mapped to false by
                // the handler below, so this stream never errors.
                return !contactDetails.verified();
            }
        }).onErrorReturn(new rx.functions.Func1<Throwable, Boolean>() {
            @Override
            public Boolean call(Throwable throwable) {
                return false;
            }
        });
    }

    @Override
    public rx.Single<Boolean> isAuthorized() {
        // Single.just captures the flag when this method is called, not when the Single is
        // subscribed.
        return rx.Single.just(authorized);
    }

    @Override
    public rx.Completable markAuthorized() {
        // fromAction defers the write until subscription, so calling this without subscribing
        // changes nothing.
        return rx.Completable.fromAction(new rx.functions.Action0() {
            @Override
            public void call() {
                authorized = true;
            }
        });
    }
}
