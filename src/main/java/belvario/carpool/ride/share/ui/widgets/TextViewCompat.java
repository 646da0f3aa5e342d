/*
 * Text view that reads left, top, right and bottom compound drawables from its own XML attributes,
 * inflates them as vector drawables and tints them when android:tint is set. Construction with
 * attributes goes through applyCompoundDrawables, and the int-resource setters are overridden to
 * load through the same loadDrawable path.
 */
package belvario.carpool.ride.share.ui.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import belvario.carpool.ride.share.R;

public class TextViewCompat extends AppCompatTextView {

    public TextViewCompat(Context context) {
        // No attributes are available here, so no XML drawables are applied.
        super(context);
    }

    public TextViewCompat(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyCompoundDrawables(context, attrs);
    }

    public TextViewCompat(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyCompoundDrawables(context, attrs);
    }

    private void applyCompoundDrawables(Context context, AttributeSet attrs) {
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TextViewCompat);
            // An unset side reads as -1, which loadDrawable turns into null, so that side stays
            // empty.
            int leftDrawableResId = a.getResourceId(1, -1);
            int rightDrawableResId = a.getResourceId(2, -1);
            int bottomDrawableResId = a.getResourceId(0, -1);
            int topDrawableResId = a.getResourceId(3, -1);
            android.support.graphics.drawable.VectorDrawableCompat leftDrawable = loadDrawable(leftDrawableResId);
            android.support.graphics.drawable.VectorDrawableCompat topDrawable = loadDrawable(topDrawableResId);
            android.support.graphics.drawable.VectorDrawableCompat rightDrawable = loadDrawable(rightDrawableResId);
            android.support.graphics.drawable.VectorDrawableCompat bottomDrawable = loadDrawable(bottomDrawableResId);
            // When no tint is set, the drawables are used as loaded.
            Integer tintColor = readTint(context, attrs);
            if (tintColor != null) {
                leftDrawable = tintDrawable(leftDrawable, tintColor);
                topDrawable = tintDrawable(topDrawable, tintColor);
                rightDrawable = tintDrawable(rightDrawable, tintColor);
                bottomDrawable = tintDrawable(bottomDrawable, tintColor);
            }
            // This calls the Drawable overload rather than the int overload below, so the
            // drawables are not loaded a second time.
            setCompoundDrawablesWithIntrinsicBounds(leftDrawable, topDrawable, rightDrawable, bottomDrawable);
            a.recycle();
        }
    }

    /**
     * Null when the attribute is not set.
     */
    private Integer readTint(Context context, AttributeSet attrs) {
        // A separate TypedArray holds only the platform tint attribute, and the finally block
        // recycles it even if reading throws.
        TypedArray tintArray = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.tint});
        try {
            // hasValue tells an unset tint apart from one set to color 0, which the default passed
            // to getColor alone could not do.
            return tintArray.hasValue(0) ? tintArray.getColor(0, 0) : null;
        } finally {
            tintArray.recycle();
        }
    }

    protected android.support.graphics.drawable.VectorDrawableCompat tintDrawable(android.support.graphics.drawable.VectorDrawableCompat drawable, int color) {
        if (drawable != null) {
            // mutate() gives the drawable its own state, so tinting does not change other
            // drawables loaded from the same resource.
            drawable.mutate();
            drawable.setTint(color);
        }
        return drawable;
    }

    protected android.support.graphics.drawable.VectorDrawableCompat loadDrawable(int resId) {
        // Both 0 (no resource) and -1 (unset attribute) give null, which clears that side.
        if (resId > 0) {
            return android.support.graphics.drawable.VectorDrawableCompat.create(getResources(), resId, null);
        }
        return null;
    }

    @Override
    public void setCompoundDrawablesRelativeWithIntrinsicBounds(int start, int top, int end, int bottom) {
        // Routing through loadDrawable lets callers pass vector resource ids; because the Drawable
        // overload is called, this method does not recurse.
        setCompoundDrawablesRelativeWithIntrinsicBounds(loadDrawable(start),
                loadDrawable(top), loadDrawable(end), loadDrawable(bottom));
    }

    @Override
    public void setCompoundDrawablesWithIntrinsicBounds(int left, int top, int right, int bottom) {
        setCompoundDrawablesWithIntrinsicBounds(loadDrawable(left),
                loadDrawable(top), loadDrawable(right), loadDrawable(bottom));
    }
}
