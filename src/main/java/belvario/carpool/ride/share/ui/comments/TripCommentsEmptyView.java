/*
 * Empty-state view for the comments list that adds an open-trip button to the base EmptyView's
 * content. Every constructor calls init after the superclass constructor, and init relies on that
 * constructor having already provided empty_container. The owner then shows or hides the button
 * and sets its click handler through the two setters.
 */
package belvario.carpool.ride.share.ui.comments;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import belvario.carpool.ride.share.R;
import belvario.carpool.ride.share.ui.widgets.EmptyView;

public class TripCommentsEmptyView extends EmptyView {

    private View openTripView;

    public TripCommentsEmptyView(Context context) {
        super(context);
        init();
    }

    public TripCommentsEmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TripCommentsEmptyView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public TripCommentsEmptyView(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
        init();
    }

    /**
     * The button is inflated against the container so its layout attributes resolve. It is then
     * attached by hand with wrap-content size, a top margin and horizontal centring.
     */
    private void init() {
        ViewGroup container = (ViewGroup) findViewById(R.id.empty_container);
        openTripView = LayoutInflater.from(getContext())
                .inflate(R.layout.trip_comment_open_trip_empty_view, container, false);
        LinearLayout.LayoutParams params =
                new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        Resources res = getResources();
        params.setMargins(0, res.getDimensionPixelSize(R.dimen.search_arrows_top_margin), 0, 0);
        params.gravity = Gravity.CENTER_HORIZONTAL;
        container.addView(openTripView, params);
    }

    public void setOnOpenTripListener(OnClickListener listener) {
        openTripView.setOnClickListener(listener);
    }

    /**
     * Uses GONE rather than INVISIBLE, so the hidden button takes no space in the container.
     */
    public void setOpenTripVisible(boolean visible) {
        openTripView.setVisibility(visible ? VISIBLE : GONE);
    }
}
