// Stand-in for Firebase Instance ID, which cannot be had here (no Play services or Firebase project): the app instance's push token: a random id made once per process.
package com.google.firebase.iid;

import java.util.UUID;

public class FirebaseInstanceId {
    private static final FirebaseInstanceId INSTANCE = new FirebaseInstanceId();

    private final String id = UUID.randomUUID().toString();
    private String token;

    public static FirebaseInstanceId getInstance() {
        return INSTANCE;
    }

    /** The shared instance. */
    public static FirebaseInstanceId bhM() {
        return INSTANCE;
    }

    public synchronized String getToken() {
        if (token == null) token = id + ":" + UUID.randomUUID().toString().replace("-", "");
        return token;
    }
}
