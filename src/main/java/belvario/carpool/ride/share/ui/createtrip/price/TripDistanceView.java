/*
 * Shows one leg of the trip as a horizontal row: a distance label next to an editable price with
 * increase and decrease buttons. Every constructor ends in init(), so the child views exist before
 * any setter runs. The owning list row pushes values in through showDistance and setColor and
 * attaches the click listeners. The view keeps no price state of its own.
 */
package belvario.carpool.ride.share.ui.createtrip.price;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import belvario.carpool.ride.share.R;
import belvario.carpool.ride.share.domain.Duration;
import belvario.carpool.ride.share.domain.Price;
import belvario.carpool.ride.share.ui.widgets.ValueEditView;

/*
 * Provides view for displaying trip distance and price for one range
 */
public class TripDistanceView extends LinearLayout {

    private TextView distanceText;
    private ValueEditView priceView;

    public TripDistanceView(Context context) {
        super(context);
        init();
    }

    public TripDistanceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TripDistanceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * LinearLayout's four-argument constructor exists only from API 21. The annotation silences
     * the lint warning, so creating the view through this constructor on an older device would
     * fail.
     */
    @SuppressLint("NewApi")
    public TripDistanceView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // The layout is inflated with this view as its root, so its views become children of this
        // row; the two findViewById calls below rely on that.
        LayoutInflater.from(getContext()).inflate(R.layout.trip_distance_edit_view, this);
        distanceText = (TextView) findViewById(R.id.distance_text);
        priceView = (ValueEditView) findViewById(R.id.price_view);
    }

    public void showDistance(Duration distance, Price price) {
        // The Duration is passed as a format argument to the string resource, so its text form is
        // what appears in the label.
        distanceText.setText(getResources().getString(R.string.create_trip_distance_label, distance));
        priceView.setValue(price.toString());
        // The button states come from inverted Price flags. Increase is turned off once
        // isAboveMinAmount is true, and decrease is turned off once isBelowMaxAmount is true.
        priceView.setIncreaseBtnEnabled(!price.isAboveMinAmount());
        priceView.setDecreaseBtnEnabled(!price.isBelowMaxAmount());
    }

    public void setColor(int color) {
        priceView.setTextColor(color);
        // The check compares resolved color values. Black price text gives the distance label the
        // secondary text color, while any other color, such as red or primary, is applied to both
        // texts.
        if (color == getResources().getColor(android.R.color.black)) {
            distanceText.setTextColor(getResources().getColor(R.color.textSecondary));
        } else {
            distanceText.setTextColor(color);
        }
    }

    public void setDecreaseClickListener(ValueEditView.ValueEditListener listener) {
        priceView.setDecreaseClickListener(listener);
    }

    public void setIncreaseClickListener(ValueEditView.ValueEditListener listener) {
        priceView.setIncreaseClickListener(listener);
    }
}
