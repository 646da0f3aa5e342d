/*
 * A vertical LinearLayout that inflates its own child views and keeps only references to them.
 * Each setter writes one child: formatted text, a visibility toggle or a click listener. All three
 * constructors run init, so the children are bound before any setter can be called.
 */
package belvario.carpool.ride.share.ui.profile;

import android.content.Context;
import android.text.format.DateUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import belvario.carpool.ride.share.R;

/**
 * Bottom bar of the profile screen for a passenger's booking request: the trip date, route, price
 * per seat and in total, whether it is paid online, and the confirm and decline buttons.
 */
public class RequestConfirmationView extends LinearLayout {

    private TextView dateView;
    private TextView routeView;
    private TextView priceView;
    private TextView fullPriceView;
    private View onlinePaymentView;
    private View confirmButton;
    private View declineButton;

    public RequestConfirmationView(Context context) {
        super(context);
        init();
    }

    public RequestConfirmationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RequestConfirmationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setOrientation(VERTICAL);
        // Inflating with this as the root adds the layout's views as children, so the findViewById
        // calls below search them.
        inflate(getContext(), R.layout.request_confirmation_view, this);
        dateView = (TextView) findViewById(R.id.request_confirmation_date);
        routeView = (TextView) findViewById(R.id.request_confirmation_route);
        priceView = (TextView) findViewById(R.id.request_confirmation_price);
        fullPriceView = (TextView) findViewById(R.id.request_confirmation_full_price);
        onlinePaymentView = findViewById(R.id.request_confirmation_online_payment);
        confirmButton = findViewById(R.id.request_confirmation_confirm);
        declineButton = findViewById(R.id.request_confirmation_decline);
    }

    /**
     * The trip departure time in milliseconds.
     */
    public void setDate(long time) {
        // The flags include the date, time and weekday, formatted for the device locale and time
        // zone.
        dateView.setText(DateUtils.formatDateTime(getContext(), time,
                DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_WEEKDAY));
    }

    public void setRoute(String from, String to) {
        // from and to fill the two format arguments of request_confirmation_route, in that order.
        routeView.setText(getContext().getString(R.string.request_confirmation_route, from, to));
    }

    public void setPrice(String price) {
        priceView.setText(price);
    }

    public void setFullPrice(String fullPrice) {
        fullPriceView.setText(fullPrice);
    }

    public void setFullPriceVisible(boolean visible) {
        // GONE also frees the view's space in the layout, unlike INVISIBLE.
        fullPriceView.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setOnlinePaymentVisible(boolean visible) {
        onlinePaymentView.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setConfirmVisible(boolean visible) {
        // Hiding the confirm button leaves its click listener in place.
        confirmButton.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setConfirmClickListener(OnClickListener listener) {
        // The listener is set on the confirm button itself, not on this view; passing null removes
        // it.
        confirmButton.setOnClickListener(listener);
    }

    public void setDeclineClickListener(OnClickListener listener) {
        declineButton.setOnClickListener(listener);
    }
}
