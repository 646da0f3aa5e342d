/*
 * A composite input view that inflates a layout with a text field, a clear button and a progress
 * indicator. It exposes focus and keyboard control, a loading toggle, and text get and set. The
 * clear button empties the field and then calls an optional listener, and gaining focus calls the
 * selected-location listener. setText detaches the stored watcher while writing, so text set in
 * code does not reach it. Every constructor ends in init, so the child views exist before any
 * other method runs.
 */
package belvario.carpool.ride.share.ui.meetpoint;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import belvario.carpool.ride.share.R;
import belvario.carpool.ride.share.util.KeyboardUtils;

public class LocationPointView extends RelativeLayout {

    private OnClickListener clearClickListener;
    private EditText editText;
    private View clearButton;
    private View progressView;

    /**
     * Called only when the text field gains focus, never when it loses focus.
     */
    interface SelectedLocationListener {
        void onClick();
    }

    private SelectedLocationListener selectedLocationListener;
    private TextWatcher textWatcher;

    public LocationPointView(Context context) {
        this(context, null);
    }

    public LocationPointView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LocationPointView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    /**
     * The four-argument RelativeLayout constructor exists only from API level 21. The annotation
     * only silences the lint check.
     */
    @SuppressLint("NewApi")
    public LocationPointView(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
        init();
    }

    private void init() {
        // Inflating with this view as root attaches the children to it, so the lookups on the
        // returned view find them.
        View view = inflate(getContext(), R.layout.location_point_view, this);
        clearButton = view.findViewById(R.id.location_edit_clear);
        progressView = view.findViewById(R.id.location_edit_progress);
        editText = (EditText) view.findViewById(R.id.location_edit_text);
        clearButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Unlike setText(String), this goes straight to the field, so any attached watcher
                // sees the clear.
                editText.setText("");
                if (clearClickListener != null) {
                    clearClickListener.onClick(view);
                }
            }
        });
        editText.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                // Loss of focus is ignored, as is a gain while no listener is set.
                if (hasFocus && selectedLocationListener != null) {
                    selectedLocationListener.onClick();
                }
            }
        });
    }

    public void focusInput() {
        editText.requestFocus();
        // Focus is requested before showing the keyboard, so the keyboard targets this field.
        KeyboardUtils.showKeyboard(editText);
    }

    public void clearInputFocus() {
        editText.clearFocus();
        KeyboardUtils.hideKeyboard(editText);
    }

    public void setLoading(boolean isLoading) {
        if (isLoading) {
            // INVISIBLE keeps the field's space, so the layout does not shift while the progress
            // view is shown. Leaving loading always shows the clear button, even when the field is
            // empty.
            clearButton.setVisibility(View.GONE);
            editText.setVisibility(View.INVISIBLE);
            progressView.setVisibility(View.VISIBLE);
        } else {
            clearButton.setVisibility(VISIBLE);
            editText.setVisibility(View.VISIBLE);
            progressView.setVisibility(View.GONE);
        }
    }

    public String getText() {
        return editText.getText().toString();
    }

    public void setClearBtnClickListener(OnClickListener clickListener) {
        this.clearClickListener = clickListener;
    }

    public void setSelectedLocationClickListener(SelectedLocationListener listener) {
        this.selectedLocationListener = listener;
    }

    public void setText(String location) {
        // Only the watcher stored through setTextWatcher is detached for this write. Other
        // listeners on the field still fire.
        if (textWatcher != null) {
            editText.removeTextChangedListener(textWatcher);
        }
        editText.setText(location);

        if (textWatcher != null) {
            editText.addTextChangedListener(textWatcher);
        }
    }

    public void setTextWatcher(TextWatcher textWatcher) {
        // A watcher set by an earlier call stays attached to the field, but only the latest one is
        // detached by setText.
        this.textWatcher = textWatcher;
        editText.addTextChangedListener(textWatcher);
    }
}
