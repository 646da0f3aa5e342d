/*
 * Scrolling placeholder for an empty trips list that inflates its own layout and exposes only its
 * auth button's click listener and visibility.
 */
package belvario.carpool.ride.share.ui.mytrips.widget;

import android.content.Context;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;
import android.view.View;

import belvario.carpool.ride.share.R;

public class MyTripsEmptyView extends NestedScrollView {
    private View authButton;

    public MyTripsEmptyView(Context context) {
        super(context);
        init();
    }

    public MyTripsEmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MyTripsEmptyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Every constructor ends here. Fill-viewport stretches the inflated content to full height
     * when it is shorter than the view. Inflate attaches the layout to this view, so the button is
     * looked up inside it.
     */
    private void init() {
        setFillViewport(true);
        View root = inflate(getContext(), R.layout.my_trips_empty_view, this);
        authButton = root.findViewById(R.id.auth_btn);
    }

    public void setAuthBtnClickListener(OnClickListener clickListener) {
        authButton.setOnClickListener(clickListener);
    }

    public void setAuthBtnVisibility(int visibility) {
        authButton.setVisibility(visibility);
    }
}
