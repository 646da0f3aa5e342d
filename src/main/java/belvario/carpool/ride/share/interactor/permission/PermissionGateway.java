/*
 * Contract for location permission checks and requests, location refresh signals, and rationale
 * text, plus prompt decisions backed by stored counters. LocationPermissionGateway is the
 * implementation shown here.
 */
package belvario.carpool.ride.share.interactor.permission;

import belvario.carpool.ride.share.domain.PermissionResult;
import belvario.carpool.ride.share.domain.PermissionStatus;

import rx.Completable;
import rx.Observable;
import rx.Single;

public interface PermissionGateway {
  Single<Boolean> observePermission();

  Single<PermissionResult> observePermissionResult();

  Observable<Void> observeLocationChanges();

  Single<PermissionStatus> observePermissionStatus();

  Completable refreshLocation();

  /**
   * In LocationPermissionGateway, this and the two shouldPrompt methods emit one true or complete
   * empty, and they never emit false.
   */
  Observable<Boolean> shouldRequestPermission();

  Observable<Boolean> shouldPromptOnSearch();

  Observable<Boolean> shouldPromptOnSuggest();

  Single<String> getRationaleTitle();

  Single<String> getRationaleMessage();

  Single<String> getRationalePositiveLabel();

  Single<String> getRationaleNegativeLabel();

  Completable clearPromptCounts();
}
