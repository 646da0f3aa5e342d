/*
 * Coordinates sign-in and session state between a local store (RideRepository) and a remote
 * account source (AccountRepository). Sign-in goes to the remote source first, then may persist
 * the returned ContactDetails locally. Session queries, logout and the current-user read use only
 * the local store. Account deletion runs in a fixed order: remote sign-out, then local user
 * removal, then clearing the cache of every extra BaseRepository given to the constructor. Most
 * public results subscribe on the io scheduler and deliver on the Android main thread;
 * hasValidSession, isPendingVerification and clearSession return the local stream unchanged.
 */
package belvario.carpool.ride.share.interactor.auth;

import belvario.carpool.ride.share.accounts.AccountRepository;
import belvario.carpool.ride.share.domain.ContactDetails;
import belvario.carpool.ride.share.exceptions.AuthException;
import belvario.carpool.ride.share.repository.BaseRepository;
import belvario.carpool.ride.share.repository.RideRepository;
import belvario.carpool.ride.share.util.StringUtils;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import rx.Completable;
import rx.Observable;
import rx.Single;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class AuthRepositoryImpl implements AuthRepository {

    private final RideRepository localAuthSource;
    private final AccountRepository remoteAuthSource;
    /**
     * Repositories whose caches are cleared only by deleteAccount. They are held as an
     * unmodifiable view, so this class cannot add or remove steps; passing no varargs gives an
     * empty list.
     */
    private final List<BaseRepository> authSteps;

    public AuthRepositoryImpl(RideRepository localAuthSource,
                              AccountRepository remoteAuthSource,
                              BaseRepository... authSteps) {
        this.localAuthSource = localAuthSource;
        this.remoteAuthSource = remoteAuthSource;
        this.authSteps = Collections.unmodifiableList(Arrays.asList(authSteps));
    }

    /**
     * Maps each step to its clearCache Completable, collects them and merges them, so all clears
     * are subscribed together. The result completes only when every clear completes and fails on
     * the first error. clearCache is only invoked inside map, so nothing happens until the result
     * is subscribed. With no steps the merged list is empty and completes at once.
     */
    private Completable runAuthSteps() {
        return Observable.just(authSteps)
                .flatMapIterable(new Func1<List<BaseRepository>, Iterable<BaseRepository>>() {
                    @Override
                    public Iterable<BaseRepository> call(List<BaseRepository> repositories) {
                        return toIterable(repositories);
                    }

                    private Iterable<BaseRepository> toIterable(List<BaseRepository> repositories) {
                        return repositories;
                    }
                })
                .map(new Func1<BaseRepository, Completable>() {
                    @Override
                    public Completable call(BaseRepository step) {
                        return runStep(step);
                    }

                    private Completable runStep(BaseRepository step) {
                        return step.clearCache();
                    }
                })
                .toList()
                .flatMapCompletable(new Func1<List<Completable>, Completable>() {
                    @Override
                    public Completable call(List<Completable> completables) {
                        return merge(completables);
                    }

                    private Completable merge(List<Completable> completables) {
                        return Completable.merge(completables);
                    }
                })
                .toCompletable();
    }

    /**
     * Applied to each contact from the gateway sign-in to decide whether it is stored locally
     * before being emitted.
     */
    private Func1<ContactDetails, Observable<ContactDetails>> authenticateMapper() {
        return new Func1<ContactDetails, Observable<ContactDetails>>() {
            @Override
            public Observable<ContactDetails> call(ContactDetails contactDetails) {
                return authenticateContact(contactDetails);
            }

            private Observable<ContactDetails> authenticateContact(ContactDetails details) {

                // Saves only when the first name is non-empty and blocked() is true, and then
                // emits whatever saveUser emits. Otherwise the contact passes through unsaved; for
                // example, first name "Ann" with blocked false is emitted as is.
                if (!StringUtils.isNullOrEmpty(details.firstName()) && details.blocked()) {
                    return localAuthSource.saveUser(details).toObservable();
                } else {
                    return Observable.just(details);
                }
            }
        };
    }

    /**
     * Moves subscription to the io scheduler and delivery to the Android main thread. It is
     * composed at the end of each chain, so subscribers receive results on the main thread.
     */
    private <T> Observable.Transformer<T, T> asyncObservable() {
        return new Observable.Transformer<T, T>() {
            @Override
            public Observable<T> call(Observable<T> observable) {
                return subscribeAsync(observable);
            }

            private Observable<T> subscribeAsync(Observable<T> observable) {
                return observable
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
            }
        };
    }

    /**
     * Same thread switch as asyncObservable, for a Single.
     */
    private <T> Single.Transformer<T, T> asyncSingle() {
        return new Single.Transformer<T, T>() {
            @Override
            public Single<T> call(Single<T> single) {
                return subscribeSingle(single);
            }

            public Single<T> subscribeSingle(Single<T> single) {
                return single
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
            }
        };
    }

    /**
     * Same thread switch as asyncObservable, for a Completable.
     */
    private Completable.Transformer asyncCompletable() {
        return new Completable.Transformer() {
            @Override
            public Completable call(Completable completable) {
                return subscribeCompletable(completable);
            }

            public Completable subscribeCompletable(Completable completable) {
                return completable
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
            }
        };
    }

    /**
     * Returns the local login check with no scheduler change. isSignedIn wraps this same check
     * with the thread switch.
     */
    @Override
    public Single<Boolean> hasValidSession() {
        return localAuthSource.isLoggedIn();
    }

    @Override
    public Observable<ContactDetails> signIn(SocialDataGateway validationErrors) {
        // Remote sign-in with the gateway data; each emitted contact then goes through
        // authenticateMapper, which may save it locally.
        return remoteAuthSource.signIn(validationErrors)
                .flatMap(authenticateMapper())
                .compose(asyncObservable());
    }

    @Override
    public Observable<ContactDetails> signIn(String tokenKey, String token, String tokenSource) {

        // Unlike the gateway variant, token sign-in saves every non-null contact locally. A null
        // contact becomes an AuthException error instead of a save.
        return remoteAuthSource.signInWithToken(tokenKey, token, tokenSource)
                .flatMap(new Func1<ContactDetails, Observable<ContactDetails>>() {
                    @Override
                    public Observable<ContactDetails> call(ContactDetails details) {
                        return requireContact(details);
                    }

                    private Observable<ContactDetails> requireContact(ContactDetails details) {
                        if (details != null) {
                            return localAuthSource.saveUser(details).toObservable();
                        } else {
                            return Observable.error(new AuthException("Credentials is null"));
                        }
                    }
                })
                .compose(asyncObservable());
    }

    @Override
    public Single<ContactDetails> getCurrentUser() {
        // Reads only the local store, with the same io and main-thread switch written inline.
        return localAuthSource.getCurrentUser()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Completable logout() {
        // Removes only the local user; no remote call is made here.
        return localAuthSource.removeUser()
                .compose(asyncCompletable());
    }

    @Override
    public Single<Boolean> isSignedIn() {
        return hasValidSession()
                .compose(asyncSingle());
    }

    @Override
    public Single<Boolean> isPendingVerification() {
        // Returns the local store's isAuthorized result without a scheduler change.
        return localAuthSource.isAuthorized();
    }

    @Override
    public Completable clearSession() {
        // Calls markAuthorized on the local store, without a scheduler change.
        return localAuthSource.markAuthorized();
    }

    @Override
    public Completable deleteAccount() {
        // andThen subscribes each stage only after the previous one completes. A failed remote
        // sign-out therefore skips local removal and cache clearing, and a failed local removal
        // skips cache clearing.
        return remoteAuthSource.signOut()
                .andThen(localAuthSource.removeUser())
                .andThen(runAuthSteps())
                .compose(asyncCompletable());
    }
}
