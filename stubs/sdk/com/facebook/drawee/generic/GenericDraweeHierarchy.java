// Stand-in for Fresco (its native pipeline cannot load on the JVM under Robolectric): what a drawee view shows around its image.
package com.facebook.drawee.generic;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import com.facebook.drawee.drawable.ScalingUtils;

/**
 * Placeholder, failure image, background, overlay, rounding and scale type; a change is passed on to the view
 * that shows it.
 */
public class GenericDraweeHierarchy {
    private final Resources resources;
    private Drawable placeholder;
    private Drawable failure;
    private Drawable background;
    private Drawable overlay;
    private int fadeDuration;
    private RoundingParams roundingParams;
    private ScalingUtils.ScaleType actualImageScaleType = ScalingUtils.ScaleType.cAI;
    private Runnable onChange;

    GenericDraweeHierarchy(GenericDraweeHierarchyBuilder b) {
        resources = b.resources;
        placeholder = b.placeholder;
        failure = b.failure;
        background = b.background;
        overlay = b.overlay;
        fadeDuration = b.fadeDuration;
        roundingParams = b.roundingParams;
        if (b.actualImageScaleType != null) actualImageScaleType = b.actualImageScaleType;
    }

    /** Set by the view showing this hierarchy, to redraw on a change. */
    public void setOnChangeListener(Runnable listener) {
        this.onChange = listener;
    }

    private void changed() {
        if (onChange != null) onChange.run();
    }

    private Drawable drawable(int resId) {
        return resId == 0 || resources == null ? null : resources.getDrawable(resId);
    }

    /** Sets the fade-in duration in ms. */
    public void ly(int durationMs) {
        fadeDuration = durationMs;
    }

    /** Sets the placeholder image from a resource. */
    public void lz(int resId) {
        placeholder = drawable(resId);
        changed();
    }

    /** Sets the placeholder image from a resource. */
    public void b(int resId) {
        lz(resId);
    }

    /** Sets the failure image from a resource. */
    public void lA(int resId) {
        failure = drawable(resId);
        changed();
    }

    /** Sets the overlay drawn over the image. */
    public void J(Drawable drawable) {
        overlay = drawable;
        changed();
    }

    /** Sets the background drawn under the image. */
    public void K(Drawable drawable) {
        background = drawable;
        changed();
    }

    public void setRoundingParams(RoundingParams params) {
        roundingParams = params;
        changed();
    }

    public RoundingParams getRoundingParams() {
        return roundingParams;
    }

    public void setActualImageScaleType(ScalingUtils.ScaleType type) {
        actualImageScaleType = type;
        changed();
    }

    public ScalingUtils.ScaleType getActualImageScaleType() {
        return actualImageScaleType;
    }

    public Drawable getPlaceholder() {
        return placeholder;
    }

    public Drawable getFailureImage() {
        return failure;
    }

    public Drawable getBackground() {
        return background;
    }

    public Drawable getOverlay() {
        return overlay;
    }
}
