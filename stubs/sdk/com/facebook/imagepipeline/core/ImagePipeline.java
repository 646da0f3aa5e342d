// Stand-in for Fresco (its native pipeline cannot load on the JVM under Robolectric): fetches and decodes images.
package com.facebook.imagepipeline.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.LruCache;

import com.facebook.common.references.a_2;
import com.facebook.imagepipeline.d.s;
import com.facebook.imagepipeline.request.ImageRequest;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * http(s) through OkHttp off the main thread; file, content, android.resource, res and asset URIs from the
 * device. Decoded bitmaps are kept in a memory cache.
 */
public class ImagePipeline {
    private final ImagePipelineConfig config;
    /**
     * Only maxCacheSize is taken from the supplied limits. Entry counts, eviction-queue limits and
     * the per-entry size cap are ignored, unlike Fresco, which enforces them.
     */
    private final LruCache<String, Bitmap> memoryCache;
    private final ExecutorService executor = Executors.newFixedThreadPool(3, new ThreadFactory() {
        private int n;

        @Override
        public synchronized Thread newThread(Runnable r) {
            Thread t = new Thread(r, "image-pipeline-" + (++n));
            t.setDaemon(true);
            return t;
        }
    });

    public ImagePipeline(ImagePipelineConfig config) {
        this.config = config;
        int max = 8 * 1024 * 1024;
        if (config.memoryCacheParamsSupplier != null) {
            s params = config.memoryCacheParamsSupplier.get();
            if (params != null && params.maxCacheSize > 0) max = params.maxCacheSize;
        }
        memoryCache = new LruCache<String, Bitmap>(max) {
            @Override
            protected int sizeOf(String key, Bitmap value) {
                return Math.max(1, value.getByteCount());
            }
        };
    }

    /** Fetches and decodes the image of the request; the data source completes on a pipeline thread. */
    public com.facebook.datasource.b<a_2<com.facebook.imagepipeline.h.b>> d(final ImageRequest request, Object callerContext) {
        final com.facebook.datasource.b<a_2<com.facebook.imagepipeline.h.b>> source = new com.facebook.datasource.b<>();
        final Uri uri = request == null ? null : request.getSourceUri();
        if (uri == null) {
            source.setFailure(new IllegalArgumentException("No image URI"));
            return source;
        }
        Bitmap cached = memoryCache.get(uri.toString());
        // A memory hit completes the source at once and the request listeners are never called,
        // whereas Fresco reports cache hits to its request listeners as well.
        if (cached != null) {
            source.setResult(new a_2<>(new com.facebook.imagepipeline.h.b(cached)));
            return source;
        }
        executor.execute(new Runnable() {
            @Override
            public void run() {
                for (com.facebook.imagepipeline.i.b l : config.requestListeners) l.onRequestStart(uri);
                try {
                    Bitmap bitmap = load(uri);
                    memoryCache.put(uri.toString(), bitmap);
                    for (com.facebook.imagepipeline.i.b l : config.requestListeners) l.onRequestSuccess(uri);
                    source.setResult(new a_2<>(new com.facebook.imagepipeline.h.b(bitmap)));
                } catch (Throwable t) {
                    for (com.facebook.imagepipeline.i.b l : config.requestListeners) l.onRequestFailure(uri, t);
                    source.setFailure(t);
                }
            }
        });
        return source;
    }

    /** Clears the decoded-image memory cache. */
    public void baO() {
        // Fresco also clears its encoded-image memory cache here. This stub holds only decoded
        // bitmaps, so there is nothing else to clear.
        memoryCache.evictAll();
    }

    private Bitmap load(Uri uri) throws IOException {
        byte[] bytes = read(uri);
        // Decodes at full size, because the stub never reads the downsample setting.
        Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        if (bitmap == null) throw new IOException("Cannot decode image " + uri);
        return bitmap;
    }

    private byte[] read(Uri uri) throws IOException {
        String scheme = uri.getScheme() == null ? "" : uri.getScheme().toLowerCase();
        Context context = config.context;
        switch (scheme) {
            case "http":
            case "https": {
                Request request = new Request.Builder().url(uri.toString()).build();
                try (Response response = config.httpClient.newCall(request).execute()) {
                    ResponseBody body = response.body();
                    if (!response.isSuccessful() || body == null) {
                        throw new IOException("HTTP " + response.code() + " for " + uri);
                    }
                    return body.bytes();
                }
            }
            case "res": {
                String id = uri.getLastPathSegment();
                try (InputStream in = context.getResources().openRawResource(Integer.parseInt(id))) {
                    return readAll(in);
                }
            }
            case "asset": {
                String path = uri.getPath() == null ? "" : uri.getPath().replaceFirst("^/", "");
                try (InputStream in = context.getAssets().open(path)) {
                    return readAll(in);
                }
            }
            case "": {
                try (InputStream in = new FileInputStream(new File(uri.toString()))) {
                    return readAll(in);
                }
            }
            default: {
                InputStream in = context.getContentResolver().openInputStream(uri);
                if (in == null) throw new IOException("Cannot open " + uri);
                try {
                    return readAll(in);
                } finally {
                    in.close();
                }
            }
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[16 * 1024];
        int n;
        while ((n = in.read(buf)) != -1) out.write(buf, 0, n);
        return out.toByteArray();
    }
}
