/*
 * A horizontal booking bar with a book button, an optional warning line with a divider, and a slot
 * for a caller-supplied view. init inflates the layout and wires the button to a replaceable click
 * listener. updateState sets the warning, the button's enabled state and the bar background
 * together. showDisabled is a preset of updateState with no warning, a disabled colour and the
 * button turned off.
 */
package belvario.carpool.ride.share.ui.tripinfo.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import belvario.carpool.ride.share.R;
import belvario.carpool.ride.share.util.StringUtils;

public class TripInfoBookingView extends LinearLayout {

    private TextView bookButton;
    private TextView warningText;
    private View warningDivider;
    /**
     * Kept in a field and read at click time, so it can be swapped or cleared without
     * re-registering on the button; while it is null, clicks do nothing.
     */
    private OnClickListener clickListener;

    public TripInfoBookingView(Context context) {
        super(context);
        init();
    }

    public TripInfoBookingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TripInfoBookingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @SuppressLint("NewApi")
    public TripInfoBookingView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void setupBookButton() {
        bookButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (clickListener != null) {
                    clickListener.onClick(view);
                }
            }
        });
    }

    private void init() {
        setOrientation(LinearLayout.HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // This starting colour lasts only until updateState or showDisabled sets a new background.
        setBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
        LayoutInflater.from(getContext()).inflate(R.layout.trip_info_booking_view, this);
        bookButton = (TextView) findViewById(R.id.booking_btn);
        warningText = (TextView) findViewById(R.id.booking_warning_text);
        warningDivider = findViewById(R.id.booking_warning_divider);
        setupBookButton();
    }

    private void setWarningText(String text) {
        warningText.setText(text);
        warningText.setVisibility(StringUtils.isNullOrEmpty(text) ? GONE : VISIBLE);
        // Null or empty text hides both the warning text and its divider, and any other text shows
        // both.
        boolean warning = !StringUtils.isNullOrEmpty(text);

        warningText.setVisibility(warning ? VISIBLE : GONE);
        warningDivider.setVisibility(warning ? VISIBLE : GONE);
    }

    public void showDisabled() {
        int disabledColor = ContextCompat.getColor(getContext(), R.color.trip_booking_plate_disabled);
        // The empty string goes through setWarningText as no warning, so the warning text and
        // divider are hidden.
        updateState("", disabledColor, false);
    }

    /**
     * backgroundColor is a resolved colour value, such as one returned by a formatter's getColor,
     * not a resource id.
     */
    public void updateState(String warning, int backgroundColor, boolean enableButton) {
        setWarningText(warning);
        bookButton.setEnabled(enableButton);
        setBackgroundColor(backgroundColor);
    }

    public void setBookBtnTitle(String text) {
        bookButton.setText(text);
    }

    public void setBtnClickListener(OnClickListener listener) {
        this.clickListener = listener;
    }

    /**
     * Adds the view to the custom_view container without removing earlier children, so repeated
     * calls place several views side by side.
     */
    public void setCustomView(View customView) {
        ((ViewGroup)findViewById(R.id.custom_view)).addView(customView);
    }
}
