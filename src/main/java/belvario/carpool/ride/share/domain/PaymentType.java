/*
 * How a trip is paid: by card, in cash, or not set.
 */
package belvario.carpool.ride.share.domain;

public enum PaymentType {
    CARD, CASH, NONE
}
