/*
 * Sizes the image to the full offered width and to a height taken from the drawable's aspect
 * ratio, ignoring the height spec.
 */
package belvario.carpool.ride.share.ui.widgets;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * Takes the full given width and a height that keeps the drawable's aspect ratio
 */
public class WrapBitmapImageView extends AppCompatImageView {

    public WrapBitmapImageView(Context context) {
        super(context);
    }

    public WrapBitmapImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WrapBitmapImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        final Drawable drawable = getDrawable();
        // Without a drawable there is no ratio, so the standard measuring applies.
        if (drawable == null) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        final int intrinsicW = drawable.getIntrinsicWidth();
        final int intrinsicH = drawable.getIntrinsicHeight();
        final int devWidth = MeasureSpec.getSize(widthMeasureSpec);
        // Computed in double and then rounded. For example, a width spec of 1080 with a 200 by 100
        // drawable gives 1080 * 100 / 200 = 540.
        final double expectedHeightDouble = (double) devWidth * intrinsicH / intrinsicW;
        final int expectedHeight = (int) Math.round(expectedHeightDouble);
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), expectedHeight);
    }
}
