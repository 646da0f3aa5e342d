/*
 * Background intent service that reads an install referrer from the "referrer" extra and records
 * it when it differs from the stored UTM key. Recording saves the new key, then calls the request
 * tagger's subscribe, then clears the repository's orders through RideInteractor. The fields are
 * injected in onCreate, so they can be used only after it has run.
 */
package belvario.carpool.ride.share.services.analytics;

import android.app.IntentService;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import belvario.carpool.ride.share.di.Provider;
import belvario.carpool.ride.share.injection.ApplicationComponent;
import belvario.carpool.ride.share.interactor.tracking.RideInteractor;
import belvario.carpool.ride.share.interactor.tracking.UtmCampaignTracker;
import belvario.carpool.ride.share.util.ErrorHandler;

import rx.Completable;
import rx.functions.Action0;
import rx.functions.Actions;
import rx.functions.Func1;

public class UtmHandlingService extends IntentService {

    UtmCampaignTracker utmTracker;
    RideInteractor rideInteractor;
    /**
     * Injected in onCreate, like the two fields above.
     */
    UtmRequestTagger sessionCache;

    public UtmHandlingService() {
        super("UtmHandlingService");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        ((ApplicationComponent)((Provider) getApplication()).get())
                .getVehicleSearchComponentBuilder().build().inject(this);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent != null) {
            final Bundle extras = intent.getExtras();
            // Intents without extras, or without the "referrer" key, are ignored.
            if (extras != null && extras.containsKey("referrer")) {
                final String referrer = extras.getString("referrer");
                Log.d("UtmHandlingService", "onHandleIntent, referrer = " + referrer);
                // onHandleIntent subscribes and returns without waiting for this chain to finish.
                utmTracker.observeUtmKey()
                        .flatMapCompletable(new Func1<String, Completable>() {
                            @Override
                            public Completable call(String previousKey) {
                                return onKeyChanged(previousKey);
                            }

                            Completable onKeyChanged(String previousKey) {
                                // A matching referrer is a repeat, so nothing is saved or reset. A
                                // referrer extra that is present but null never equals the stored
                                // key, so it is passed on to be saved.
                                if (previousKey.equals(referrer)) {
                                    return Completable.complete();
                                } else {
                                    return trackCampaign(referrer);
                                }
                            }
                        })
                        .subscribe(Actions.empty(), new ErrorHandler());
            }
        }
    }

    private Completable trackCampaign(String key) {
        // andThen starts each step only after the previous one completes, so if saving fails, the
        // tagger call and the order clearing are skipped.
        return utmTracker.saveUtmKey(key)
                .andThen(Completable.fromAction(new Action0() {
                    @Override
                    public void call() {
                        sessionCache.subscribe();
                    }
                }))
                .andThen(rideInteractor.loadPendingTrips());
    }
}
