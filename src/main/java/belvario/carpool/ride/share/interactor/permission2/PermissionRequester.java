package belvario.carpool.ride.share.interactor.permission2;

import belvario.carpool.ride.share.domain.PermissionResult;

import rx.g;

/**
 * Runs a permission flow and reports its outcome as a PermissionResult.
 */
public interface PermissionRequester {
    g<PermissionResult> requestPermission();
}
