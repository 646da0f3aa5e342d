/*
 * Shows a value between decrease and increase buttons. Every constructor ends in applyAttributes,
 * which inflates the row and caches the three views before reading the optional styled attributes.
 * A button click only reports the text currently shown to its listener. The widget never changes
 * the value itself, so the caller must work out the new value and pass it back through setValue.
 */
package belvario.carpool.ride.share.ui.widgets;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import belvario.carpool.ride.share.R;

/**
 * Widget with two clickable areas to increase and decrease passed till widget value
 */
public class ValueEditView extends LinearLayout {
    private View increaseBtn;
    private View decreaseBtn;
    private TextView valueText;

    public ValueEditView(Context context) {
        super(context);
        applyAttributes(null);
    }

    @SuppressLint("NewApi")
    public ValueEditView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        // The TypedArray is recycled in finally, so it is released even if applying the attributes
        // throws.
        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.ValueEditView, defStyleAttr, defStyleRes);
        try {
            applyAttributes(attributes);
        } finally {
            attributes.recycle();
        }
    }

    public ValueEditView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.ValueEditView, defStyleAttr, 0);
        try {
            applyAttributes(attributes);
        } finally {
            attributes.recycle();
        }
    }

    public ValueEditView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ValueEditView, 0, 0);
        try {
            applyAttributes(a);
        } finally {
            a.recycle();
        }
    }

    private void setClickListener(final View view, final ValueEditListener listener) {
        // Each call replaces the button's previous listener, and a null listener makes clicks do
        // nothing.
        view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The value is read at click time, so the listener sees whatever setValue last
                    // wrote, for example "3" before an increase.
                    listener.onValueClicked(getValue());
                }
            }
        });
    }

    private void applyAttributes(TypedArray a) {
        setOrientation(HORIZONTAL);
        LayoutInflater.from(getContext()).inflate(R.layout.value_edit_view, this);
        increaseBtn = findViewById(R.id.increase_btn);
        decreaseBtn = findViewById(R.id.decrease_btn);
        valueText = (TextView) findViewById(R.id.value_text);

        // The code-only constructor passes no attributes, so only the default layout styling
        // applies.
        if (a == null) {
            return;
        }

        // attribute 1: value text appearance
        int valueTextAppearance = a.getResourceId(1, R.style.TextPrimary_Bold);
        // The appearance is applied before the size, so an explicit size overrides the
        // appearance's size. Without the attribute, the bold primary style is used.
        valueText.setTextAppearance(getContext(), valueTextAppearance);

        // attribute 0: value text size in pixels
        int valueTextSize = a.getDimensionPixelSize(0, 0);
        // A missing attribute yields 0, which keeps the appearance's size.
        if (valueTextSize > 0) {
            valueText.setTextSize(TypedValue.COMPLEX_UNIT_PX, valueTextSize);
        }
    }

    private String getValue() {
        return valueText.getText().toString();
    }

    public void setDecreaseBtnEnabled(boolean enabled) {
        decreaseBtn.setEnabled(enabled);
    }

    public void setDecreaseClickListener(ValueEditListener listener) {
        setClickListener(decreaseBtn, listener);
    }

    public void setIncreaseBtnEnabled(boolean enabled) {
        increaseBtn.setEnabled(enabled);
    }

    public void setIncreaseClickListener(ValueEditListener listener) {
        setClickListener(increaseBtn, listener);
    }

    public void setTextColor(int color) {
        valueText.setTextColor(color);
    }

    public void setValue(String value) {
        valueText.setText(value);
    }

    public interface ValueEditListener {
        void onValueClicked(String value);
    }
}
