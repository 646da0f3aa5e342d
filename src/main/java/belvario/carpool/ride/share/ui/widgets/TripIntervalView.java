/*
 * Shows the distance and price for the stretch between two trip points. bind takes both values;
 * each text is hidden when its value is null and shown otherwise, so a reused view never keeps
 * stale text.
 */
package belvario.carpool.ride.share.ui.widgets;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import belvario.carpool.ride.share.R;
import belvario.carpool.ride.share.domain.Duration;
import belvario.carpool.ride.share.domain.Price;

public class TripIntervalView extends RelativeLayout {

    private TextView priceView;
    private TextView distanceView;

    public TripIntervalView(Context context) {
        super(context);
        init();
    }

    private void init() {
        View view = inflate(getContext(), R.layout.trip_interval_info_view, this);
        priceView = (TextView) view.findViewById(R.id.trip_interval_price);
        distanceView = (TextView) view.findViewById(R.id.trip_interval_distance);
    }

    private void setDistance(Duration value) {
        if (value == null) {
            distanceView.setVisibility(GONE);
        } else {
            // The Duration's toString text is inserted into the trip_point_distance_label string
            // resource as its format argument.
            String valueTxt = getContext().getString(R.string.trip_point_distance_label,
                    value.toString());
            distanceView.setText(valueTxt);
            distanceView.setVisibility(VISIBLE);
        }
    }

    private void setPrice(Price price) {
        if (price == null) {
            priceView.setVisibility(GONE);
        } else {
            // The Price's own toString supplies the displayed text.
            priceView.setText(price.toString());
            priceView.setVisibility(VISIBLE);
        }
    }

    public void bind(Duration distance, Price price) {
        setDistance(distance);
        setPrice(price);
    }
}
