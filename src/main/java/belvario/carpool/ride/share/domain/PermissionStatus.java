/*
 * Current permission state: granted, denied, or not yet requested.
 */
package belvario.carpool.ride.share.domain;

public enum PermissionStatus {
    PERMISSION_GRANTED,
    PERMISSION_DENIED,
    PERMISSION_NOT_REQUESTED
}
