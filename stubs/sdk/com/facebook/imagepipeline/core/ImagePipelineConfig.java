// Stand-in for Fresco (its native pipeline cannot load on the JVM under Robolectric): the pipeline settings (HTTP client, request listeners, caches).
package com.facebook.imagepipeline.core;

import android.content.Context;

import com.facebook.cache.disk.DiskCacheConfig;
import com.facebook.common.internal.Supplier;
import com.facebook.imagepipeline.d.s;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import okhttp3.OkHttpClient;

public class ImagePipelineConfig {
    final Context context;
    final OkHttpClient httpClient;
    final Set<com.facebook.imagepipeline.i.b> requestListeners;
    /**
     * Stored only. The stub pipeline has no disk cache, while Fresco keeps encoded images on disk
     * with this config, or with a default one when none is set.
     */
    final DiskCacheConfig diskCacheConfig;
    final boolean downsampleEnabled;
    final Supplier<s> memoryCacheParamsSupplier;

    private ImagePipelineConfig(Builder b) {
        context = b.context;
        httpClient = b.httpClient != null ? b.httpClient : new OkHttpClient();
        requestListeners = Collections.unmodifiableSet(new HashSet<>(b.requestListeners));
        diskCacheConfig = b.diskCacheConfig;
        downsampleEnabled = b.downsampleEnabled;
        memoryCacheParamsSupplier = b.memoryCacheParamsSupplier;
    }

    public static Builder newBuilder(Context context, OkHttpClient httpClient) {
        return new Builder(context, httpClient);
    }

    public static class Builder {
        private final Context context;
        private final OkHttpClient httpClient;
        private final Set<com.facebook.imagepipeline.i.b> requestListeners = new HashSet<>();
        private DiskCacheConfig diskCacheConfig;
        private boolean downsampleEnabled;
        private Supplier<s> memoryCacheParamsSupplier;

        Builder(Context context, OkHttpClient httpClient) {
            this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
            this.httpClient = httpClient;
        }

        /** Sets the request listeners. */
        public Builder g(Set<com.facebook.imagepipeline.i.b> listeners) {
            requestListeners.clear();
            if (listeners != null) requestListeners.addAll(listeners);
            return this;
        }

        /** Sets the main disk cache config. */
        public Builder c(DiskCacheConfig config) {
            this.diskCacheConfig = config;
            return this;
        }

        /** Enables decoding large images at a reduced size. */
        public Builder hE(boolean enabled) {
            this.downsampleEnabled = enabled;
            return this;
        }

        /** Sets the supplier of the memory cache limits. */
        public Builder c(Supplier<s> supplier) {
            this.memoryCacheParamsSupplier = supplier;
            return this;
        }

        /** Builds the config. */
        public ImagePipelineConfig bbl() {
            return new ImagePipelineConfig(this);
        }
    }
}
