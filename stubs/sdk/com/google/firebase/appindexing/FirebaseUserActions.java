// Stand-in for Firebase App Indexing, which cannot be had here (no Play services on-device index): records the user's actions (start and end) in memory.
package com.google.firebase.appindexing;

import android.util.Log;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashSet;
import java.util.Set;

public class FirebaseUserActions {
    private static FirebaseUserActions instance;
    private final Set<Action> running = new HashSet<>();

    protected FirebaseUserActions() {}

    public static synchronized FirebaseUserActions getInstance() {
        if (instance == null) instance = new d();
        return instance;
    }

    /** The action started. */
    public synchronized Task<Void> a(Action action) {
        running.add(action);
        Log.d("FirebaseUserActions", "start " + action);
        return Tasks.forResult(null);
    }

    /** The action ended. */
    public synchronized Task<Void> b(Action action) {
        if (!running.remove(action)) {
            return Tasks.forException(new IllegalStateException("Action was not started: " + action));
        }
        Log.d("FirebaseUserActions", "end " + action);
        return Tasks.forResult(null);
    }
}
