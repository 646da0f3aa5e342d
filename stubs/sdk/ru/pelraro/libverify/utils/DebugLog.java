// Stand-in for the libverify library proper, which cannot be had here (only its glue is in the tree): the library's debug log (Android log).
package ru.pelraro.libverify.utils;

import android.util.Log;

public final class DebugLog {
    private DebugLog() {}

    public static void debug(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void debugFormat(String tag, String format, Object... args) {
        Log.d(tag, String.format(format, args));
    }

    public static void e(String tag, String format, Object... args) {
        Log.e(tag, String.format(format, args));
    }

    public static void error(String tag, String msg) {
        Log.e(tag, msg);
    }

    public static void errorWithCause(String tag, String msg, Throwable cause) {
        Log.e(tag, msg, cause);
    }
}
