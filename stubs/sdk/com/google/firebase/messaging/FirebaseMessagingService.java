// Stand-in for Firebase Cloud Messaging, which cannot be had here (no Play services or Firebase project): a service that receives messages.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * A message is delivered by starting the service with an Intent of action ACTION_MESSAGE whose extras hold it
 * (see b.fromIntent); it is handled off the main thread.
 */
public abstract class FirebaseMessagingService extends Service {
    public static final String ACTION_MESSAGE = "com.google.firebase.MESSAGING_EVENT";

    private final ExecutorService executor = Executors.newSingleThreadExecutor(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            Thread t = new Thread(r, "firebase-messaging");
            t.setDaemon(true);
            return t;
        }
    });

    /** A message was received. */
    public void a(b remoteMessage) {
    }

    @Override
    public int onStartCommand(final Intent intent, int flags, final int startId) {
        if (intent != null && ACTION_MESSAGE.equals(intent.getAction())) {
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        a(b.fromIntent(intent));
                    } finally {
                        stopSelf(startId);
                    }
                }
            });
        } else {
            stopSelf(startId);
        }
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        executor.shutdown();
        super.onDestroy();
    }
}
