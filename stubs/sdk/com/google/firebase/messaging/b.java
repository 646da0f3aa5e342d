// Stand-in for Firebase Cloud Messaging (no Play services or Firebase project here): a received message, read from the delivering Intent.
package com.google.firebase.messaging;

import android.content.Intent;
import android.os.Bundle;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class b {
    public static final String EXTRA_FROM = "from";
    public static final String EXTRA_TITLE = "gcm.notification.title";
    public static final String EXTRA_BODY = "gcm.notification.body";

    private final String from;
    private final Map<String, String> data;
    private final a_2 notification;

    public b(String from, Map<String, String> data, a_2 notification) {
        this.from = from;
        this.data = data == null || data.isEmpty() ? null : Collections.unmodifiableMap(new HashMap<>(data));
        this.notification = notification;
    }

    /** Reads a message from the extras of a messaging Intent. */
    public static b fromIntent(Intent intent) {
        Bundle extras = intent.getExtras() == null ? new Bundle() : intent.getExtras();
        Map<String, String> data = new HashMap<>();
        for (String key : extras.keySet()) {
            if (key.equals(EXTRA_FROM) || key.startsWith("gcm.") || key.startsWith("google.")) continue;
            Object v = extras.get(key);
            if (v != null) data.put(key, String.valueOf(v));
        }
        String title = extras.getString(EXTRA_TITLE);
        String body = extras.getString(EXTRA_BODY);
        a_2 notification = title == null && body == null ? null : new a_2(title, body);
        return new b(extras.getString(EXTRA_FROM), data, notification);
    }

    /** The sender. */
    public String aGK() {
        return from;
    }

    /** The data payload, or null if the message has none. */
    public Map<String, String> aRs() {
        return data;
    }

    /** The notification part, or null. */
    public a_2 biv() {
        return notification;
    }

    /** The notification part of a message. */
    public static class a_2 {
        private final String title;
        private final String body;

        public a_2(String title, String body) {
            this.title = title;
            this.body = body;
        }

        public String getTitle() {
            return title;
        }

        public String getBody() {
            return body;
        }
    }
}
