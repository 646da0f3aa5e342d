// Stand-in for Fresco (its native pipeline cannot load on the JVM under Robolectric): the disk cache settings (images are cached by the OkHttp client).
package com.facebook.cache.disk;

import android.content.Context;

import java.io.File;

public class DiskCacheConfig {
    private final File directory;
    private final long maxCacheSize;

    private DiskCacheConfig(Builder builder) {
        this.directory = builder.directory;
        this.maxCacheSize = builder.maxCacheSize;
    }

    /** A builder whose cache lives in the app's cache directory. */
    public static Builder aQ(Context context) {
        return new Builder(context);
    }

    public static class Builder {
        private final File directory;
        private long maxCacheSize = 40L * 1024 * 1024;

        private Builder(Context context) {
            File base = context.getApplicationContext() == null ? context.getCacheDir()
                    : context.getApplicationContext().getCacheDir();
            this.directory = new File(base, "image_cache");
        }

        /** Sets the maximum cache size in bytes. */
        public Builder fF(long bytes) {
            this.maxCacheSize = bytes;
            return this;
        }

        /** Builds the config. */
        public DiskCacheConfig aWW() {
            return new DiskCacheConfig(this);
        }
    }
}
