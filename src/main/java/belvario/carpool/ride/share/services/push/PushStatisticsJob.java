/*
 * Background job that records push statistics. On each start it injects a RideInteractor through
 * the application component, reads the type and promo fields from the job extras, and saves them
 * as a push_notification StringAttributes record. Success and failure both call b(job, false). The
 * overridden b(r) does nothing but return false.
 */
package belvario.carpool.ride.share.services.push;

import android.os.Bundle;

import belvario.carpool.ride.share.di.Provider;
import belvario.carpool.ride.share.injection.ApplicationComponent;
import belvario.carpool.ride.share.domain.StringAttributes;
import belvario.carpool.ride.share.interactor.tracking.RideInteractor;
import belvario.carpool.ride.share.util.StringUtils;

import com.firebase.jobdispatcher.r;
import com.firebase.jobdispatcher.s;

import java.util.HashMap;
import java.util.Map;

public class PushStatisticsJob extends s {

    RideInteractor rideInteractor;

    /**
     * A null bundle counts as having no type.
     */
    private boolean hasType(Bundle bundle) {
        return bundle != null && bundle.containsKey("type");
    }

    @Override
    public boolean a(final r job) {
        ((ApplicationComponent) ((Provider) getApplicationContext()).get())
                .getCouponComponentBuilder()
                .build()
                .inject(this);

        // rideInteractor has just been injected above, so trackPush can rely on it being set.
        final Bundle extras = job.getExtras();
        // Without a type key nothing is saved and false is returned.
        if (hasType(extras)){
            return trackPush(job, extras);
        } else {
            return false;
        }
    }

    /**
     * Builds the attribute map from the optional extras and leaves out null or empty values. The
     * keys are renamed, so message_type becomes type and the promo keys lose their message_
     * prefix. For example, message_type promo with no promo fields gives {type=promo}.
     */
    boolean trackPush(final r job, Bundle extra) {
        String type = extra.getString("type");
        String promoType = extra.getString("message_promo_type");
        String promoSubtype = extra.getString("message_promo_subtype");
        String messageType = extra.getString("message_type");

        Map<String, String> attributes = new HashMap<>();
        if (!StringUtils.isNullOrEmpty(messageType)){
            attributes.put("type", messageType);
        }
        if (!StringUtils.isNullOrEmpty(promoType)){
            attributes.put("promo_type", promoType);
        }
        if (!StringUtils.isNullOrEmpty(promoSubtype)){
            attributes.put("promo_subtype", promoSubtype);
        }

        // The type extra is passed on as it is, even when empty, because hasType only checked that
        // the key exists.
        final StringAttributes ps = StringAttributes.of(
                "push_notification", type, attributes);

        rideInteractor.saveTrips(ps)
                .subscribe(new rx.functions.Action0() {
                    @Override
                    public void call() {
                        PushStatisticsJob.this.b(job, false);
                    }
                }, new rx.functions.Action1() {
                    @Override
                    public void call(Object throwable) {
                        PushStatisticsJob.this.b(job, false);
                    }
                });

        // Returns right away while the save continues asynchronously. Its callbacks finish the job
        // later.
        return true;
    }

    @Override
    public boolean b(r job) {
        // Leaves any save that is already running untouched.
        return false;
    }
}
