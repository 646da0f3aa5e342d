/*
 * Actions a trip screen can prompt: car avatar, booking, meet point, online payment.
 */
package belvario.carpool.ride.share.domain;

public enum TripAction {
    EDIT_CAR_AVATAR,
    BOOK,
    ADD_MEET_POINT,
    ADD_ONLINE_PAYMENT,
    NONE
}
