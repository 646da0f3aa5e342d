/*
 * Turns push-related events into background jobs run by the Firebase JobDispatcher. sendStatistics
 * and sendAck each return a deferred Completable. When subscribed, they pack their arguments into
 * a Bundle and call scheduleJob. scheduleJob builds a job for PushStatisticsJob or PushAckJob
 * under a fixed tag, using a dispatcher backed by GooglePlayDriver. The only shared state is the
 * Context used to create that driver.
 */
package belvario.carpool.ride.share.services.push;

import android.content.Context;
import android.os.Bundle;

import belvario.carpool.ride.share.BelvaRioApplication;
import belvario.carpool.ride.share.domain.PersonName;

import com.firebase.jobdispatcher.FirebaseJobDispatcher;
import com.firebase.jobdispatcher.GooglePlayDriver;
import com.firebase.jobdispatcher.JobService;
import com.firebase.jobdispatcher.y;

import rx.Completable;
import rx.functions.Func0;

public class JobPushDispatcher implements PushDispatcher {
    private final Context context;

    public JobPushDispatcher(BelvaRioApplication applicationContext) {
        this.context = applicationContext;
    }

    private void scheduleJob(
            final Bundle bundle,
            final Class<? extends JobService> jobClass,
            final String tag) {
        // A new dispatcher and driver are created on every call, and nothing is cached between
        // jobs.
        final FirebaseJobDispatcher jobDispatcher = new FirebaseJobDispatcher(
                new GooglePlayDriver(context)
        );
        // The bundle becomes the job's extras, so the job service must read the same keys written
        // by the callers; the tag is whichever fixed string the caller passes.
        jobDispatcher.a(
                jobDispatcher.newJobBuilder()
                        .setService(jobClass)
                        .setExtras(bundle)
                        .setTag(tag)
                        .hT(false)
                        .mZ(2)
                        .b(y.cPk)
                        .build()
        );
    }

    @Override
    public Completable sendStatistics(final String type, final PersonName personName) {
        // Because of defer, nothing is scheduled until subscription, and each subscription
        // schedules one more job. A null personName fails inside call, at subscription time, not
        // when sendStatistics returns.
        return Completable.defer(
                new Func0<Completable>() {
                    @Override
                    public Completable call() {
                        final Bundle bundle = new Bundle();
                        // Keys map as follows: type to type, PersonName type to message_type,
                        // given name to message_promo_type, and family name to
                        // message_promo_subtype.
                        bundle.putString("type", type);
                        bundle.putString("message_type", personName.getType());
                        bundle.putString("message_promo_type", personName.getGivenName());
                        bundle.putString("message_promo_subtype", personName.getFamilyName());
                        scheduleJob(bundle, PushStatisticsJob.class, "stat_job");
                        return Completable.complete();
                    }
                }
        );
    }

    @Override
    public Completable sendAck(final String url) {
        // Same deferred pattern as sendStatistics: one PushAckJob carrying the url is scheduled
        // per subscription.
        return Completable.defer(
                new Func0<Completable>() {
                    @Override
                    public Completable call() {
                        final Bundle bundle = new Bundle();
                        bundle.putString("url", url);
                        scheduleJob(bundle, PushAckJob.class, "ack_job");
                        return Completable.complete();
                    }
                }
        );
    }
}
