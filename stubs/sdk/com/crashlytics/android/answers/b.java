// Stand-in for Crashlytics, which cannot be had here (no Crashlytics server): The Answers (events) kit: events go to the Android log.
package com.crashlytics.android.answers;

import android.content.Context;

import io.fabric.sdk.android.Kit;
import io.fabric.sdk.android.k;

public class b extends Kit {
    @Override
    protected void onStart(Context context, k logger) {
    }

    @Override
    public String getIdentifier() {
        return "com.crashlytics.sdk.android:answers";
    }
}
