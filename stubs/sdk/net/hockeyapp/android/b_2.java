// Stand-in for the HockeyApp crash manager, which cannot be had here (no HockeyApp server).
package net.hockeyapp.android;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

/**
 * Uncaught crashes are written to a file under the app's files dir and to the Android log, then passed on to the
 * previous handler.
 */
public final class b_2 {
    private static boolean registered;

    private b_2() {}

    /** Registers the crash handler. */
    public static synchronized void ck(Context context) {
        if (registered) return;
        registered = true;
        final File dir = new File(context.getFilesDir(), "hockeyapp");
        final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread t, Throwable e) {
                String trace = Log.getStackTraceString(e);
                Log.e("HockeyApp", "crash in " + t.getName() + "\n" + trace);
                if (dir.isDirectory() || dir.mkdirs()) {
                    try (FileOutputStream out = new FileOutputStream(new File(dir, System.currentTimeMillis() + ".stacktrace"))) {
                        out.write(trace.getBytes(StandardCharsets.UTF_8));
                    } catch (IOException ignored) {
                    }
                }
                if (previous != null) previous.uncaughtException(t, e);
            }
        });
    }
}
