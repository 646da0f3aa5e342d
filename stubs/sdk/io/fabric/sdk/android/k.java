// Stand-in for the Fabric SDK, which cannot be had here (no Fabric server): Fabric's logger.
package io.fabric.sdk.android;

public interface k {
    void d(String tag, String msg);

    void e(String tag, String msg, Throwable t);
}
