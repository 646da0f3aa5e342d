/*
 * A blue card panel that shows a message and a bind-card button, and forwards clicks on the button
 * to an optional Listener. Every constructor runs init, which sets the background and orientation,
 * inflates the layout into this view and keeps the message TextView.
 */
package belvario.carpool.ride.share.ui.tripinfo.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import belvario.carpool.ride.share.R;

public class TripBindCardPlateView extends LinearLayout {

    private Listener listener;
    private TextView messageView;

    public TripBindCardPlateView(Context context) {
        super(context);
        init();
    }

    public TripBindCardPlateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TripBindCardPlateView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @TargetApi(21)
    public TripBindCardPlateView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        setBackgroundResource(R.drawable.bg_card_blue);
        setOrientation(VERTICAL);
        LayoutInflater.from(getContext()).inflate(R.layout.trip_bind_card_plate, this);
        messageView = (TextView) findViewById(R.id.bind_card_plate_message);
        // The button is not stored in a field, since only this handler needs it. The listener is
        // read at click time, so setListener may be called at any point, and while it is null
        // clicks are ignored.
        findViewById(R.id.bind_card).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TripBindCardPlateView.this.listener != null) {
                    TripBindCardPlateView.this.listener.onBindCardClicked();
                }
            }
        });
    }

    /**
     * Replaces any earlier listener, and passing null turns click forwarding off.
     */
    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * Safe to call any time after construction, because init has already resolved messageView.
     */
    public void setMessage(String message) {
        messageView.setText(message);
    }

    public interface Listener {
        void onBindCardClicked();
    }
}
