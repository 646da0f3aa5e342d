/*
 * Groups three trip-editing operations: fetching support links, checking whether the user is
 * signed in, and a reset that deletes the account and then registers for notifications. Each
 * operation passes a single call through to one of the three injected collaborators.
 */
package belvario.carpool.ride.share.interactor;

import belvario.carpool.ride.share.interactor.auth.AuthRepository;
import belvario.carpool.ride.share.interactor.push.NotificationRegistration;

import rx.Completable;
import rx.Single;

public class TripEditInteractor {
    private final AuthRepository accountSession;

    private final NotificationRegistration editTripStorage;

    private final SupportLinks editStepStore;

    public TripEditInteractor(
            AuthRepository accountSession,
            NotificationRegistration editTripStorage,
            SupportLinks editStepStore
    ) {
        this.accountSession = accountSession;
        this.editTripStorage = editTripStorage;
        this.editStepStore = editStepStore;
    }

    public Single<SupportLinks.SupportLink> getEditSteps() {
        return editStepStore.contactSupportLinks();
    }

    public Single<Boolean> isReady() {
        return accountSession.isSignedIn();
    }

    /**
     * andThen subscribes to register only after deleteAccount completes. If the deletion fails,
     * registration never runs.
     */
    public Completable resetEditSession() {
        return accountSession.deleteAccount()
                .andThen(editTripStorage.register());
    }
}
