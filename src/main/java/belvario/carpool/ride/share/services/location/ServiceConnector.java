/*
 * Turns a bind, refresh and unbind round trip with RefreshLocationService into a Completable. On
 * subscribe it first registers unbinding as the subscription's cleanup and then binds. Once the
 * service connects, the refresh callback unbinds and completes. Both paths may unbind the same
 * connection, so each one ignores the IllegalArgumentException that the second unbind throws.
 */
package belvario.carpool.ride.share.services.location;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import rx.Completable;
import rx.CompletableSubscriber;
import rx.subscriptions.Subscriptions;
import rx.functions.Action0;

/**
 * Binds RefreshLocationService for one location refresh. bind() completes once a fresh fix has
 * been stored (or none could be taken) and unbinds; unsubscribing earlier unbinds too.
 */
public class ServiceConnector {

    private final Context context;

    public ServiceConnector(Context context) {
        this.context = context.getApplicationContext();
    }

    public Completable bind() {
        return Completable.create(new Completable.OnSubscribe() {
            @Override
            public void call(final CompletableSubscriber subscriber) {
                // Each subscription gets its own connection, so concurrent subscribers bind and
                // unbind independently.
                final ServiceConnection connection = new ServiceConnection() {
                    @Override
                    public void onServiceConnected(ComponentName name, IBinder service) {
                        // Inside the Callback, this would mean the callback, so the connection is
                        // captured here for the unbind.
                        final ServiceConnection self = this;
                        ((RefreshLocationService.LocalBinder) service).getService()
                                .refresh(new RefreshLocationService.Callback() {
                                    @Override
                                    public void onRefreshed(boolean updated) {
                                        try {
                                            context.unbindService(self);
                                        } catch (IllegalArgumentException alreadyUnbound) {
                                            // Unsubscribed before the refresh finished and unbound first.
                                        }
                                        // Completes whether or not a fix was taken, because the
                                        // updated flag is not passed on.
                                        subscriber.onCompleted();
                                    }
                                });
                    }

                    @Override
                    public void onServiceDisconnected(ComponentName name) {
                    }
                };
                // Registered before bindService, so an unsubscribe arriving at any point still
                // unbinds.
                subscriber.onSubscribe(Subscriptions.create(new Action0() {
                    @Override
                    public void call() {
                        try {
                            context.unbindService(connection);
                        } catch (IllegalArgumentException alreadyUnbound) {
                            // The refresh finished and unbound first, or binding failed.
                        }
                    }
                }));
                // BIND_AUTO_CREATE creates the service if it is not running. onServiceConnected
                // arrives later on the main thread.
                boolean bound = context.bindService(
                        new Intent(context, RefreshLocationService.class), connection, Context.BIND_AUTO_CREATE);
                // No connection callback will follow, so this error is the only terminal event.
                if (!bound) {
                    subscriber.onError(new IllegalStateException("RefreshLocationService is not available"));
                }
            }
        });
    }
}
