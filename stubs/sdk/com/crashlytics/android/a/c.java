// Stand-in for Crashlytics, which cannot be had here (no Crashlytics server): The beta-distribution kit (checks nothing: there is no distribution server).
package com.crashlytics.android.a;

import android.content.Context;

import io.fabric.sdk.android.Kit;
import io.fabric.sdk.android.k;

public class c extends Kit {
    @Override
    protected void onStart(Context context, k logger) {
        logger.d("Beta", "no distribution server; update checks are off");
    }

    @Override
    public String getIdentifier() {
        return "com.crashlytics.sdk.android:beta";
    }
}
