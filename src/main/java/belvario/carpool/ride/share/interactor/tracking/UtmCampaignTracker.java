/*
 * Stores the campaign referrer string under the preference key "utm_key" and turns that stored
 * string back into UtmFields. saveUtmKey and observeUtmKey share that key, so trackUtmEvents
 * yields fields only after something has been saved. trackUtmEvents reads the value once, drops a
 * null or empty value, and parses the rest as a URL query.
 */
package belvario.carpool.ride.share.interactor.tracking;

import android.net.Uri;

import belvario.carpool.ride.share.repository.PreferenceStore;
import belvario.carpool.ride.share.services.analytics.UtmFields;
import belvario.carpool.ride.share.services.analytics.UtmParser;
import belvario.carpool.ride.share.util.StringUtils;

import rx.Completable;
import rx.Observable;
import rx.Single;
import rx.functions.Func1;

public class UtmCampaignTracker {

    private final PreferenceStore preferences;
    private final UtmParser analytics;

    public UtmCampaignTracker(PreferenceStore preferences, UtmParser analytics) {
        this.preferences = preferences;
        this.analytics = analytics;
    }

    public Observable<UtmFields> trackUtmEvents() {
        // The Single becomes an Observable so it can be filtered. It emits at most one UtmFields,
        // or completes with none when the stored value is null or empty.
        return observeUtmKey()
                .toObservable()
                .filter(new Func1<String, Boolean>() {
                    @Override
                    public Boolean call(String s) {
                        return !StringUtils.isNullOrEmpty(s);
                    }
                })
                .flatMap(new Func1<String, Observable<UtmFields>>() {
                    @Override
                    public Observable<UtmFields> call(String rawParams) {
                        // A dummy host lets the stored query string be parsed as a Uri.
                        Uri uri = Uri.parse("http://fake.url?" + rawParams);
                        return Observable.just(analytics.parse(uri));
                    }
                });
    }

    public Single<String> observeUtmKey() {
        return preferences.getString("utm_key");
    }

    public Completable saveUtmKey(String utmKey) {
        return preferences.putString("utm_key", utmKey);
    }
}
