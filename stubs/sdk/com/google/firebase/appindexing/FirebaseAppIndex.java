// Stand-in for Firebase App Indexing, which cannot be had here (no Play services on-device index): the index of the app's content, kept in memory.
package com.google.firebase.appindexing;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.LinkedHashMap;
import java.util.Map;

public class FirebaseAppIndex {
    private static FirebaseAppIndex instance;
    private final Map<String, Indexable> items = new LinkedHashMap<>();

    protected FirebaseAppIndex() {}

    public static synchronized FirebaseAppIndex getInstance() {
        if (instance == null) instance = new c();
        return instance;
    }

    /** Adds or replaces items (keyed by URL). */
    public synchronized Task<Void> update(Indexable... indexables) {
        for (Indexable i : indexables) items.put(i.getUrl(), i);
        return Tasks.forResult(null);
    }
}
