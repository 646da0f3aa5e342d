/*
 * Adapts the shared trip digest widget for a driver's trips. The four constructors pass their
 * arguments unchanged to the base class, and the only override supplies the free-seats plurals
 * resource as the seat text.
 */
package belvario.carpool.ride.share.ui.mytrips.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;

import belvario.carpool.ride.share.R;
import belvario.carpool.ride.share.ui.widgets.TripDigestView;

public class DriverTripDigestView extends TripDigestView {

    public DriverTripDigestView(Context context) {
        super(context);
    }

    public DriverTripDigestView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DriverTripDigestView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Lint's NewApi check is switched off for this constructor only.
     */
    @SuppressLint("NewApi")
    public DriverTripDigestView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * The base class reads its seat text resource from this hook.
     */
    @Override
    protected int getSeatsInfoRes() {
        return R.plurals.free_seats;
    }
}
