// Stand-in for Fresco (its native pipeline cannot load on the JVM under Robolectric): builds a drawee hierarchy.
package com.facebook.drawee.generic;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import com.facebook.drawee.drawable.ScalingUtils;

public class GenericDraweeHierarchyBuilder {
    final Resources resources;
    Drawable placeholder;
    Drawable failure;
    Drawable background;
    Drawable overlay;
    int fadeDuration = 300;
    RoundingParams roundingParams;
    ScalingUtils.ScaleType actualImageScaleType;

    public GenericDraweeHierarchyBuilder(Resources resources) {
        this.resources = resources;
    }

    public static GenericDraweeHierarchyBuilder newInstance(Resources resources) {
        return new GenericDraweeHierarchyBuilder(resources);
    }

    private Drawable drawable(int resId) {
        return resId == 0 || resources == null ? null : resources.getDrawable(resId);
    }

    /** Sets the placeholder image from a resource. */
    public GenericDraweeHierarchyBuilder lC(int resId) {
        placeholder = drawable(resId);
        return this;
    }

    /** Sets the failure image from a resource. */
    public GenericDraweeHierarchyBuilder lD(int resId) {
        failure = drawable(resId);
        return this;
    }

    /** Sets the background drawn under the image. */
    public GenericDraweeHierarchyBuilder P(Drawable drawable) {
        background = drawable;
        return this;
    }

    public GenericDraweeHierarchyBuilder setOverlay(Drawable drawable) {
        overlay = drawable;
        return this;
    }

    public GenericDraweeHierarchyBuilder setFadeDuration(int ms) {
        fadeDuration = ms;
        return this;
    }

    /** Sets how the actual image is scaled. */
    public GenericDraweeHierarchyBuilder c(ScalingUtils.ScaleType type) {
        actualImageScaleType = type;
        return this;
    }

    public GenericDraweeHierarchyBuilder setRoundingParams(RoundingParams params) {
        roundingParams = params;
        return this;
    }

    public GenericDraweeHierarchy build() {
        return new GenericDraweeHierarchy(this);
    }
}
