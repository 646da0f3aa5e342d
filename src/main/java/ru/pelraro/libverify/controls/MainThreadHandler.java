/*
 * Shares one Handler bound to the main looper, so any thread can post UI work onto it.
 */
package ru.pelraro.libverify.controls;

import android.os.Handler;
import android.os.Looper;

public class MainThreadHandler {
    public static Handler mainHandler = new Handler(Looper.getMainLooper());
}
