/*
 * A vertical pair of from and to labels with an intermediate marker between them, inflated from
 * route_view. It is filled from a PickerState: the title goes to the from label and the hint to
 * the to label. The intermediate marker is shown only when the state's enabled flag is set.
 * setEnabled is passed on by hand to all three children, because View.setEnabled does not reach
 * child views on its own.
 */
package belvario.carpool.ride.share.ui.widgets;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import belvario.carpool.ride.share.R;

public class RouteView extends LinearLayout {
    private TextView fromView;
    private TextView toView;
    private View intermediateView;

    public RouteView(Context context) {
        super(context);
        init();
    }

    public RouteView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RouteView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @SuppressLint("NewApi")
    public RouteView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        setOrientation(VERTICAL);
        LayoutInflater.from(getContext()).inflate(R.layout.route_view, this);
        fromView = (TextView) findViewById(R.id.from);
        toView = (TextView) findViewById(R.id.to);
        intermediateView = findViewById(R.id.intermediate);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        fromView.setEnabled(enabled);
        toView.setEnabled(enabled);
        intermediateView.setEnabled(enabled);
    }

    public void setRoute(PickerState state) {
        fromView.setText(state.getTitle());
        toView.setText(state.getHint());
        intermediateView.setVisibility(state.isEnabled() ? VISIBLE : GONE);
    }
}
