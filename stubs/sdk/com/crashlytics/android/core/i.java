// Stand-in for Crashlytics, which cannot be had here (no Crashlytics server): The core kit: keeps the log, user data and keys, and queues non-fatal reports.
package com.crashlytics.android.core;

import android.content.Context;

import java.io.File;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import io.fabric.sdk.android.Kit;
import io.fabric.sdk.android.k;

public class i extends Kit {
    private static final int MAX_LOG_LINES = 64;

    final j settings;
    private final Deque<String> log = new ArrayDeque<>();
    private final Map<String, String> keys = new LinkedHashMap<>();
    private final List<String> pending = new ArrayList<>();
    private String userId;
    private String userName;
    private File reportDir;
    private k logger;

    i(j settings) {
        this.settings = settings;
    }

    @Override
    protected void onStart(Context context, k logger) {
        this.logger = logger;
        reportDir = new File(context.getCacheDir(), "crash_reports");
    }

    @Override
    public String getIdentifier() {
        return "com.crashlytics.sdk.android.crashlytics-core";
    }

    public synchronized void log(String line) {
        if (log.size() == MAX_LOG_LINES) log.removeFirst();
        log.addLast(line);
    }

    public synchronized void setUserIdentifier(String id) {
        userId = id;
    }

    public synchronized void setUserName(String name) {
        userName = name;
    }

    public synchronized void setString(String key, String value) {
        keys.put(key, value);
    }

    /**
     * Unlike Crashlytics, which records a non-fatal for sending to its server, this stub only
     * builds a text report in memory from the user, keys and kept log lines, held until
     * takePending hands it to the report writer.
     */
    public synchronized void logException(Throwable t) {
        StringBuilder sb = new StringBuilder();
        sb.append("time=").append(System.currentTimeMillis()).append('\n')
                .append("user=").append(userId).append(' ').append(userName).append('\n')
                .append("keys=").append(keys).append('\n')
                .append("log:\n");
        for (String line : log) sb.append("  ").append(line).append('\n');
        sb.append(android.util.Log.getStackTraceString(t));
        pending.add(sb.toString());
        if (logger != null) logger.e("Crashlytics", "non-fatal", t);
    }

    synchronized List<String> takePending() {
        List<String> out = new ArrayList<>(pending);
        pending.clear();
        return out;
    }

    synchronized File reportDir() {
        return reportDir;
    }
}
