/*
 * Outcome of a permission request, telling earlier grants apart from new ones.
 */
package belvario.carpool.ride.share.domain;

public enum PermissionResult {
    PERMISSION_GRANTED_ALREADY,
    PERMISSION_GRANTED_NEW,
    PERMISSION_DENIED,
    PERMISSION_SETTINGS
}
