/*
 * Declares a single completable that registers for push notifications.
 */
package belvario.carpool.ride.share.interactor.push;

public interface NotificationRegistration {
    rx.Completable register();
}
