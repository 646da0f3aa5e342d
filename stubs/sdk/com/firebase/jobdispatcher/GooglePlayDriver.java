// Stand-in for Firebase JobDispatcher, which cannot be had here (its GooglePlay driver needs Play services): the driver that runs jobs in this process.
package com.firebase.jobdispatcher;

import android.content.Context;

public final class GooglePlayDriver {
    final Context context;

    public GooglePlayDriver(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }
}
