/*
 * Binds a remote profile-sharing service in the given package, asks it for its profiles, maps them
 * to UserProfile objects and unbinds again. connectService yields the bound service, reusing the
 * cached profileService if one is held. fetchProfiles chains that with the remote call, the
 * mapping and the unbind. The profileService and serviceConnection fields are shared between these
 * steps and the connection callbacks, and every failure along the chain ends as an empty list.
 */
package belvario.carpool.ride.share.profile;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;

import belvario.carpool.ride.share.profile.mapper.MailRuProfileMapper;
import belvario.carpool.ride.share.user.UserProfile;

import java.util.Collections;
import java.util.List;

import ru.pelraro.a.a.a.a_2;
import ru.pelraro.a.a.a.b;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;

public class ProfileServiceSource implements ProfileSource {

    private final Context context;
    /**
     * Replaced on each new bind and needed later by unbindService; only the latest connection is
     * remembered.
     */
    private ServiceConnection serviceConnection;
    /**
     * Non-null only between a successful connect and the next unbind or disconnect. Its value
     * decides whether connectService binds again and whether the error path unbinds.
     */
    private a_2 profileService;
    private final String packageName;
    private final MailRuProfileMapper mapper;

    ProfileServiceSource(Context context, String packageName, MailRuProfileMapper mapper) {
        this.context = context;
        this.packageName = packageName;
        this.mapper = mapper;
    }

    private Observable<a_2> connectService() {
        return Observable.create(new Observable.OnSubscribe<a_2>() {
            @Override
            public void call(final Subscriber<? super a_2> subscriber) {
                // A cached service is emitted straight away, without binding again.
                if (profileService != null) {
                    subscriber.onNext(profileService);
                    subscriber.onCompleted();
                } else {
                    Intent intent = new Intent();
                    intent.setAction("ru.pelraro.mailapp.service.profilesharing.IProfileSharingService");
                    intent.setComponent(new ComponentName(packageName, "ru.pelraro.mailapp.service.profilesharing.ProfileSharingService"));

                    // Emission happens only in onServiceConnected, so the Observable stays silent
                    // until the system delivers the binder; a disconnect just clears the cache and
                    // sends nothing to the subscriber.
                    serviceConnection = new ServiceConnection() {
                        @Override
                        public void onServiceConnected(ComponentName name, IBinder service) {
                            Log.d("MailRuProfileService", "service connected");
                            profileService = a_2.a_3.l(service);
                            subscriber.onNext(profileService);
                            subscriber.onCompleted();
                        }

                        @Override
                        public void onServiceDisconnected(ComponentName name) {
                            Log.d("MailRuProfileService", "service disconnected");
                            profileService = null;
                        }
                    };
                    // When bindService returns false, no connection will arrive, so the error is
                    // raised here; profileService stays null, so the error path does not unbind.
                    if (!context.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE)) {
                        subscriber.onError(new Throwable("Unable to bind"));
                    }
                }
            }
        });
    }

    @Override
    public Observable<List<UserProfile>> fetchProfiles() {
        Log.d("MailRuProfileService", "request profile");

        return connectService()
                .flatMap(new Func1<a_2, Observable<List<b>>>() {
                    @Override
                    public Observable<List<b>> call(a_2 service) {
                        try {
                            // A RemoteException from the remote call becomes an error item instead
                            // of a thrown exception.
                            return Observable.just(service.getProfiles());
                        } catch (RemoteException e) {
                            return Observable.error(e);
                        }
                    }
                })
                .flatMap(new Func1<List<b>, Observable<List<UserProfile>>>() {
                    @Override
                    public Observable<List<UserProfile>> call(List<b> rawProfiles) {
                        return Observable.just(mapper.mapList(rawProfiles));
                    }
                })
                .flatMap(new Func1<List<UserProfile>, Observable<List<UserProfile>>>() {
                    @Override
                    public Observable<List<UserProfile>> call(List<UserProfile> profiles) {
                        Log.d("MailRuProfileService", "Unbind service");
                        // Unbinding happens only after mapping has succeeded; clearing
                        // profileService makes the next fetch bind anew.
                        context.unbindService(serviceConnection);
                        profileService = null;
                        return Observable.just(profiles);
                    }
                })
                .onErrorReturn(new Func1<Throwable, List<UserProfile>>() {
                    @Override
                    public List<UserProfile> call(Throwable throwable) {
                        // Catches bind failures, remote errors and exceptions thrown while
                        // mapping, so callers such as CompositeProfileSource see an empty list and
                        // can fall back.
                        Log.d("MailRuProfileService", "Error occurred: " + throwable.getMessage());
                        if (profileService != null) {
                            context.unbindService(serviceConnection);
                            profileService = null;
                        }
                        return Collections.emptyList();
                    }
                });
    }
}
