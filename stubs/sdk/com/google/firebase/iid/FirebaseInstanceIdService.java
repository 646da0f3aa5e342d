// Stand-in for Firebase Instance ID, which cannot be had here (no Play services or Firebase project): a service told when the token changes.
package com.google.firebase.iid;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * A refresh is delivered by starting the service with an Intent of action ACTION_TOKEN_REFRESH.
 */
public class FirebaseInstanceIdService extends Service {
    public static final String ACTION_TOKEN_REFRESH = "com.google.firebase.INSTANCE_ID_EVENT";

    /** The token changed (the name part of the code uses; it calls onTokenRefresh). */
    public void aif() {
        onTokenRefresh();
    }

    /** The token changed. */
    public void onTokenRefresh() {
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && ACTION_TOKEN_REFRESH.equals(intent.getAction())) aif();
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
