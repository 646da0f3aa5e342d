// Stand-in for the Fabric SDK, which cannot be had here (no Fabric server): a kit (a part of the SDK that Fabric starts).
package io.fabric.sdk.android;

import android.content.Context;

public abstract class Kit {
    /** Starts the kit with the application context. */
    protected abstract void onStart(Context context, k logger);

    public abstract String getIdentifier();

    /** Starts the kit (called by Fabric, or by a kit that groups others). */
    public final void onStartKit(Context context, k logger) {
        onStart(context, logger);
    }
}
