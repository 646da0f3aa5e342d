// Stand-in for the Fabric SDK, which cannot be had here (no Fabric server): the default logger (Android log).
package io.fabric.sdk.android;

import android.util.Log;

public class n implements k {
    @Override
    public void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    @Override
    public void e(String tag, String msg, Throwable t) {
        Log.e(tag, msg, t);
    }
}
