// Stand-in for Fresco (its native pipeline cannot load on the JVM under Robolectric): the entry point that initialises the pipeline and hands out controller builders.
package com.facebook.drawee.a.a;

import android.content.Context;

import com.facebook.drawee.controller.DraweeControllerBuilder;
import com.facebook.imagepipeline.core.ImagePipeline;
import com.facebook.imagepipeline.core.ImagePipelineConfig;

public final class b {
    private static volatile ImagePipeline pipeline;

    private b() {}

    /** Initialises the image pipeline with the given config. */
    public static synchronized void a(Context context, ImagePipelineConfig config) {
        pipeline = new ImagePipeline(config);
    }

    public static synchronized void initialize(Context context) {
        if (pipeline == null) a(context, ImagePipelineConfig.newBuilder(context, null).bbl());
    }

    /** A new controller builder. */
    public static DraweeControllerBuilder aYa() {
        return new DraweeControllerBuilder();
    }

    /** The image pipeline. */
    public static ImagePipeline aYc() {
        ImagePipeline p = pipeline;
        if (p == null) throw new NullPointerException("The image pipeline was not initialized");
        return p;
    }
}
