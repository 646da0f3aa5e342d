/*
 * Contract for signing out as an RxJava Completable and for releasing the attached UI.
 */
package belvario.carpool.ride.share.services.auth;

public interface SignOutController {

    rx.Completable signOut();

    void detach();
}
