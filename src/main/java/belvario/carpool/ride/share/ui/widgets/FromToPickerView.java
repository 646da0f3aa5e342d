/*
 * Shows clickable origin and destination fields plus a swap button, and forwards each click to one
 * optional PickerListener. The view keeps no selection of its own: setFrom and setTo write the
 * texts. The swap button shows only while at least one text is non-empty. Pressing swap only
 * notifies the listener; the texts stay unchanged until they are set again.
 */
package belvario.carpool.ride.share.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import belvario.carpool.ride.share.R;
import belvario.carpool.ride.share.util.StringUtils;

public class FromToPickerView extends RelativeLayout {

    private TextOutputLayout fromLayout;
    private TextOutputLayout toLayout;
    private TextView fromText;
    private TextView toText;
    private View swapView;

    private PickerListener listener;

    public FromToPickerView(Context context) {
        super(context);
        init();
    }

    public FromToPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public FromToPickerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public FromToPickerView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    /**
     * Either field being non-empty is enough; both empty hides swap.
     */
    private boolean hasText() {
        return !StringUtils.isNullOrEmpty(fromText.getText().toString()) || !StringUtils.isNullOrEmpty(toText.getText().toString());
    }

    private void setSwapVisible(boolean visible) {
        swapView.setVisibility(visible ? VISIBLE : GONE);
    }

    /**
     * Inflated with attachToRoot, so the children become members of this layout and can be found
     * by id.
     */
    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.from_to_picker, this, true);
        fromLayout = (TextOutputLayout) findViewById(R.id.from_layout);
        toLayout = (TextOutputLayout) findViewById(R.id.to_layout);
        fromText = (TextView) findViewById(R.id.from);
        fromText.setOnClickListener(new FromClickListener());
        toText = (TextView) findViewById(R.id.to);
        toText.setOnClickListener(new ToClickListener());
        swapView = findViewById(R.id.swap);
        swapView.setOnClickListener(new SwapClickListener());
    }

    /**
     * Error and divider state are delegated to the TextOutputLayout rows that wrap the fields.
     */
    public void setFromErrorVisible(boolean visible) {
        fromLayout.setErrorVisible(visible);
    }

    public void setToErrorVisible(boolean visible) {
        toLayout.setErrorVisible(visible);
    }

    public void setToDividerVisible(boolean visible) {
        toLayout.setDividerVisible(visible);
    }

    /**
     * Each setter rechecks both fields, so clearing one while the other has text keeps swap
     * visible.
     */
    public void setFrom(String text) {
        fromText.setText(text);
        setSwapVisible(hasText());
    }

    public void setListener(PickerListener listener) {
        this.listener = listener;
    }

    public void setTo(String text) {
        toText.setText(text);
        setSwapVisible(hasText());
    }

    public interface PickerListener {

        void onFromClicked();

        void onToClicked();

        void onSwapClicked();
    }

    /**
     * Clicks are dropped while no listener is set; the From and To forwarders follow the same
     * rule.
     */
    private class SwapClickListener implements android.view.View.OnClickListener {

        @Override
        public void onClick(View v) {
            if (listener != null) {
                listener.onSwapClicked();
            }
        }
    }

    private class ToClickListener implements android.view.View.OnClickListener {

        @Override
        public void onClick(View v) {
            if (listener != null) {
                listener.onToClicked();
            }
        }
    }

    private class FromClickListener implements android.view.View.OnClickListener {

        @Override
        public void onClick(View v) {
            if (listener != null) {
                listener.onFromClicked();
            }
        }
    }
}
