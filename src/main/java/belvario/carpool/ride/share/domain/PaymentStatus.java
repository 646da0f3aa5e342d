/*
 * Payment state: either processing or no payment activity at all.
 */
package belvario.carpool.ride.share.domain;

public enum PaymentStatus {
    PROCESSING,
    NONE
}
