package belvario.carpool.ride.share.session;

import belvario.carpool.ride.share.domain.NewProfileData;
import belvario.carpool.ride.share.repository.ContactRepository;

import rx.Completable;
import rx.Single;

/**
 * Holds one profile in memory, starting as NewProfileData.DEFAULT; every read and write takes the
 * same lock.
 */
public class SessionStore implements ContactRepository {

    private NewProfileData state = NewProfileData.DEFAULT;

    private final Object lock = new Object();

    @Override
    public Single<NewProfileData> saveUserProfile(NewProfileData state) {
        synchronized (lock) {
            this.state = state;
            // Calls get() while still holding the lock, so it hands back the state just set.
            return observeUserProfile();
        }
    }

    @Override
    public void setUserProfile(NewProfileData state) {
        synchronized (lock) {
            this.state = state;
        }
    }

    @Override
    public Single<NewProfileData> observeUserProfile() {
        synchronized (lock) {
            return Single.just(state);
        }
    }

    @Override
    public NewProfileData getUserProfile() {
        synchronized (lock) {
            return state;
        }
    }

    @Override
    public Completable clearUserProfile() {
        return Completable.fromAction(new rx.functions.Action0() {
            @Override
            public void call() {
                // The reset happens only when call() runs, not when clear() is called.
                synchronized (lock) {
                    state = NewProfileData.DEFAULT;
                }
            }
        });
    }
}
