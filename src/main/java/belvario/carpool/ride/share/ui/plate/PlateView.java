/*
 * Concrete plate card for ServiceDescriptor items; inject builds a component with this view bound
 * to it and runs that component's injection on the view.
 */
package belvario.carpool.ride.share.ui.plate;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;

import belvario.carpool.ride.share.plate.PlateComponent;
import belvario.carpool.ride.share.domain.ServiceDescriptor;

public class PlateView extends BasePlateView<ServiceDescriptor> implements PlateCardPresenter.PlateCardView{

    public PlateView(final Context context) {
        super(context);
    }

    public PlateView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    public PlateView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @SuppressLint("NewApi")
    public PlateView(final Context context, final AttributeSet attrs, final int defStyleAttr, final int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public void inject(final PlateComponent.Builder builder) {
        // Must run before setData or any tap, because BasePlateView reads its presenter field at
        // those points.
        builder.bindPlateView(this).build().inject(this);
    }

    @Override
    public void onButtonClicked() {
    }
}
