// Stand-in for Crashlytics, which cannot be had here (no Crashlytics server): Writes the queued reports to the report directory and trims it.
package com.crashlytics.android.core;

import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.ExecutorService;

import io.fabric.sdk.android.c;

public class b {
    private static final int MAX_REPORTS = 16;

    private final i core;
    private final ExecutorService executor;
    private final c fabric;

    public b(i core, ExecutorService executor, c fabric) {
        this.core = core;
        this.executor = executor;
        this.fabric = fabric;
    }

    /** Writes the queued reports to files (on the executor). */
    public void aSx() {
        final List<String> reports = core.takePending();
        final File dir = core.reportDir();
        if (reports.isEmpty() || dir == null) return;
        executor.execute(new Runnable() {
            @Override
            public void run() {
                if (!dir.isDirectory() && !dir.mkdirs()) return;
                int n = 0;
                for (String report : reports) {
                    File f = new File(dir, "report-" + System.currentTimeMillis() + "-" + (n++) + ".txt");
                    try (FileOutputStream out = new FileOutputStream(f)) {
                        out.write(report.getBytes(StandardCharsets.UTF_8));
                    } catch (IOException e) {
                        Log.e("Crashlytics", "cannot write " + f, e);
                    }
                }
            }
        });
    }

    /** Keeps only the newest reports on disk (there is no server to send them to). */
    public void aSz() {
        final File dir = core.reportDir();
        if (dir == null) return;
        executor.execute(new Runnable() {
            @Override
            public void run() {
                File[] files = dir.listFiles();
                if (files == null || files.length <= MAX_REPORTS) return;
                Arrays.sort(files, new Comparator<File>() {
                    @Override
                    public int compare(File a, File b) {
                        return Long.compare(b.lastModified(), a.lastModified());
                    }
                });
                for (int k = MAX_REPORTS; k < files.length; k++) files[k].delete();
            }
        });
    }
}
