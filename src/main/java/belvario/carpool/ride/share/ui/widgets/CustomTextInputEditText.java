/*
 * Text input field that, after each layout pass, puts an arrow vector drawable on its right side
 * at the drawable's intrinsic size and leaves the other three compound drawable slots empty.
 */
package belvario.carpool.ride.share.ui.widgets;

import android.content.Context;
import android.support.design.widget.TextInputEditText;
import android.support.graphics.drawable.VectorDrawableCompat;
import android.util.AttributeSet;

import belvario.carpool.ride.share.R;

public class CustomTextInputEditText extends TextInputEditText {

    public CustomTextInputEditText(final Context context) {
        super(context);
    }

    public CustomTextInputEditText(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomTextInputEditText(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onLayout(final boolean changed, final int left, final int top, final int right, final int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Runs after super.onLayout on every layout, so a new drawable is created and set each
        // time; the null arguments also clear any left, top or bottom compound drawables set
        // elsewhere, such as from XML.
        setCompoundDrawablesWithIntrinsicBounds(null,
                null,
                VectorDrawableCompat.create(getResources(), R.drawable.ic_arrow_form, null),
                null);
    }
}
