// Stand-in for Fresco (its native pipeline cannot load on the JVM under Robolectric): a subscriber that receives the decoded bitmap of an image request.
package com.facebook.imagepipeline.f;

import android.graphics.Bitmap;

import com.facebook.common.references.a_2;
import com.facebook.datasource.DataSubscriber;

public abstract class b implements DataSubscriber<a_2<com.facebook.imagepipeline.h.b>> {

    /** Called with the bitmap when the request succeeds. */
    protected abstract void g(Bitmap bitmap);

    /** Called when the request fails. */
    protected abstract void a(com.facebook.datasource.b<a_2<com.facebook.imagepipeline.h.b>> dataSource);

    @Override
    public void onNewResult(com.facebook.datasource.b<a_2<com.facebook.imagepipeline.h.b>> dataSource) {
        a_2<com.facebook.imagepipeline.h.b> ref = dataSource.getResult();
        com.facebook.imagepipeline.h.b image = ref == null ? null : ref.get();
        if (image == null || image.getUnderlyingBitmap() == null) {
            a(dataSource);
        } else {
            g(image.getUnderlyingBitmap());
        }
    }

    @Override
    public void onFailure(com.facebook.datasource.b<a_2<com.facebook.imagepipeline.h.b>> dataSource) {
        a(dataSource);
    }
}
