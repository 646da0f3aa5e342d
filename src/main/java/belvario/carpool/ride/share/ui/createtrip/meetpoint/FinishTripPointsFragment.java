/*
 * Shows the trip-points screen used at the end of trip creation. It builds its dependencies from
 * the hosting activity's create-trip component, using the alternative points module and itself as
 * the view. It supplies its own title and layout, and it ignores the base screen's requests to
 * show a departure date picker or time slots. The continue button is enabled only while the
 * from-location is reported as selected, and a tap calls onRetry on the inherited
 * editTripPointsView.
 */
package belvario.carpool.ride.share.ui.createtrip.meetpoint;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import belvario.carpool.ride.share.R;
import belvario.carpool.ride.share.di.Provider;
import belvario.carpool.ride.share.createtrip.di.CreateTripComponent;
import belvario.carpool.ride.share.di.createtrip.points.PointsComponent;
import belvario.carpool.ride.share.di.createtrip.points.PointsModuleAlt;

public class FinishTripPointsFragment extends BaseTripFragment {

    private Button continueButton;

    public static FinishTripPointsFragment newInstance() {
        return new FinishTripPointsFragment();
    }

    /**
     * The body is left empty, so this screen never opens a departure date picker.
     */
    @Override
    public void showDepartureDatePicker(long from, long to) {
        //nothing to do
    }

    @Override
    protected PointsComponent createComponent() {
        // Both casts assume the host activity implements Provider and that its get() returns a
        // CreateTripComponent; any other host throws ClassCastException here.
        return ((CreateTripComponent) ((Provider) getActivity()).get())
                .getPointsComponentBuilder()
                .withView(this)
                .withModule(new PointsModuleAlt())
                .build();
    }

    @Override
    protected int getTitleRes() {
        return R.string.finish_create_trip_title;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.finish_create_trip_points_fragment;
    }

    @Override
    public void showTimeSlots(long from, int index) {
        //nothing to do
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The button is looked up only after super.onCreateView has inflated the layout from
        // getLayoutRes, so continue_button must exist in that layout.
        continueButton = (Button) view.findViewById(R.id.continue_button);
        continueButton.setOnClickListener(new ContinueClickListener());
        return view;
    }

    @Override
    public void setFromLocationSelected(boolean enabled) {
        // continueButton is null until onCreateView has run, so a call that arrives before the
        // view exists throws NullPointerException.
        continueButton.setEnabled(enabled);
    }

    private class ContinueClickListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            // A tap on continue does not navigate directly; it calls onRetry on the inherited
            // view.
            editTripPointsView.onRetry();
        }
    }
}
