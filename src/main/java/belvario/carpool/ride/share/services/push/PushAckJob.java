/*
 * Background job that acknowledges a push by fetching a URL taken from the job's extras. a()
 * starts the request on the IO scheduler and observes it on the main thread. Success and failure
 * both end with b(job, false). The overridden b(r) unsubscribes the stored request if it is still
 * running.
 */
package belvario.carpool.ride.share.services.push;

import android.util.Log;

import belvario.carpool.ride.share.api.ApiServiceProvider;
import belvario.carpool.ride.share.util.ServiceLocator;

import com.firebase.jobdispatcher.r;
import com.firebase.jobdispatcher.s;

import rx.Subscription;

public class PushAckJob extends s {

    /**
     * Holds the in-flight request so b(r) can cancel it. It is replaced each time a() starts a
     * fetch.
     */
    private Subscription subscription;

    @Override
    public boolean a(final r job) {
        // Without extras there is no URL to fetch, so no work starts and false is returned.
        if(job.getExtras()!=null){
            // The response body is dropped through toCompletable, because only completion or error
            // matters.
            subscription = ServiceLocator
                    .from(getApplicationContext())
                    .get(ApiServiceProvider.class)
                    .getUrlFetchService()
                    .requestUrl(job.getExtras().getString("url"))
                    .toCompletable()
                    .subscribeOn(rx.schedulers.Schedulers.io())
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new rx.functions.Action0() {
                        @Override
                        public void call() {
                            Log.d("PushAckJob", "succeed");
                            PushAckJob.this.b(job, false);
                        }
                    }, new rx.functions.Action1() {
                        @Override
                        public void call(Object throwable) {
                            Log.d("PushAckJob", throwable.toString());
                            // Failures are only logged and then finish the job the same way as
                            // success, so the outcome does not depend on whether the fetch worked.
                            PushAckJob.this.b(job, false);
                        }
                    });
            return true;
        }

        return false;
    }

    @Override
    public boolean b(r job) {
        // Guards against b(r) running before any request was started, or after the request has
        // already finished.
        if(subscription!=null && !subscription.isUnsubscribed()){
            subscription.unsubscribe();
        }

        return false;
    }
}
