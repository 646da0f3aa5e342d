// Stand-in for the libverify library proper, which cannot be had here (only its glue is in the tree): reports the library's internal errors (Android log).
package ru.pelraro.libverify.utils;

import android.util.Log;

public final class ErrorReporter {
    private ErrorReporter() {}

    public static void report(String tag, Throwable error, String message) {
        Log.e(tag, message, error);
    }
}
