/*
 * Firebase instance-ID service. When aif() runs, it reads the current token, logs the refresh,
 * calls the verification library with this service, hands the token to AppEventsLogger and
 * re-registers for push notifications. onCreate must run first, because it fetches the
 * NotificationRegistration from the ServiceLocator and aif() then uses it.
 */
package belvario.carpool.ride.share.services.push;

import android.util.Log;

import belvario.carpool.ride.share.interactor.push.NotificationRegistration;
import belvario.carpool.ride.share.interactor.push.NotificationRegistrationFactory;
import belvario.carpool.ride.share.util.ServiceLocator;

import com.facebook.appevents.AppEventsLogger;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;

import rx.functions.Actions;

public class InstanceIdService extends FirebaseInstanceIdService {
    /**
     * Set in onCreate and null until then.
     */
    private NotificationRegistration subscriptionInteractor;

    @Override
    public void aif() {
        super.aif();
        String token = FirebaseInstanceId.bhM().getToken();
        Log.d("FirebaseInstanceID", "Token refresh");
        ru.pelraro.libverify.api.b.cF(this);
        AppEventsLogger.lE(token);

        // Success is ignored and failures are only logged, so a failed registration is not retried
        // here.
        subscriptionInteractor.register().subscribe(Actions.empty(), new rx.functions.Action1() {
            @Override
            public void call(Object throwable) {
                Log.e("FirebaseInstanceID", "Could not subscribe to push notifications. ", (Throwable) throwable);
            }
        });
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The registration is created once per service instance, through the
        // NotificationRegistrationFactory registered in the ServiceLocator.
        subscriptionInteractor = ServiceLocator.from(getApplicationContext())
                .get(NotificationRegistrationFactory.class)
                .createRegistration();
        Log.d("FirebaseInstanceID", "Instance Id service onCreate");
    }
}
