/*
 * Wraps URL building in a lazy RxJava Single: buildUrl runs only on subscription, once per
 * subscriber, and any exception it throws reaches the subscriber as onError. The key/value
 * overload packs one pair into an immutable single-entry map and delegates to the map overload.
 */
package belvario.carpool.ride.share.interactor;

import belvario.carpool.ride.share.api.UrlQueryBuilder;

import java.util.Collections;
import java.util.Map;
import java.util.concurrent.Callable;

import rx.Single;

public class DeferredFetcher {
    private final UrlQueryBuilder api;

    public DeferredFetcher(UrlQueryBuilder api) {
        this.api = api;
    }

    public Single<String> fetch(final String url, String key, String value) {
        return fetch(url, Collections.singletonMap(key, value));
    }

    public Single<String> fetch(final String url, final Map<String, String> params) {
        return Single.fromCallable(new Callable<String>() {
            @Override
            public String call() throws Exception {
                return api.buildUrl(url, params);
            }
        });
    }
}
