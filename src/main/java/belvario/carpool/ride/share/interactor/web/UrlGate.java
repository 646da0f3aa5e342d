/*
 * Declares URL handling: pending and offline state, error handling, the allowed-URL check, and
 * resolving a URL to an action or to another URL.
 */
package belvario.carpool.ride.share.interactor.web;

import belvario.carpool.ride.share.domain.WebError;

import rx.Completable;
import rx.Single;

public interface UrlGate {

    Single<Boolean> hasPendingCheck();

    Single<Boolean> isOffline();

    Completable handleError(WebError error);

    Single<Boolean> isAllowedUrl(String url);

    UrlAction resolveAction(String url);

    Single<String> resolveUrl(String url);
}
