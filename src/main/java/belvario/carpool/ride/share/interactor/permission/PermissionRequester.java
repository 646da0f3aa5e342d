/*
 * Declares one permission request that completes with a single PermissionResult.
 */
package belvario.carpool.ride.share.interactor.permission;

import belvario.carpool.ride.share.domain.PermissionResult;

import rx.Single;

public interface PermissionRequester {
    Single<PermissionResult> requestPermission();
}
