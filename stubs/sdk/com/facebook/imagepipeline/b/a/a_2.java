// Stand-in for Fresco (its native pipeline cannot load on the JVM under Robolectric): makes a pipeline config builder that loads network images through an OkHttp client.
package com.facebook.imagepipeline.b.a;

import android.content.Context;

import com.facebook.imagepipeline.core.ImagePipelineConfig;

import okhttp3.OkHttpClient;

public final class a_2 {
    private a_2() {}

    public static ImagePipelineConfig.Builder a(Context context, OkHttpClient client) {
        return ImagePipelineConfig.newBuilder(context, client);
    }
}
