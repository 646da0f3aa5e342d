/*
 * Shows and edits the route points and departure date of an existing trip. The layout and title
 * come from resource ids, and the points component is built from the host activity with this
 * fragment as its view. Taps on the route's start and end picks and on the date field are passed
 * to editTripPointsView. Each route shown through showRoute also refreshes the departure date
 * text.
 */
package belvario.carpool.ride.share.ui.createtrip.meetpoint;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import belvario.carpool.ride.share.R;
import belvario.carpool.ride.share.di.Provider;
import belvario.carpool.ride.share.createtrip.di.CreateTripComponent;
import belvario.carpool.ride.share.di.createtrip.points.PointsComponent;
import belvario.carpool.ride.share.di.createtrip.points.PointsModule;
import belvario.carpool.ride.share.ui.createtrip.model.Route;
import belvario.carpool.ride.share.ui.widgets.DateAndTimePickerTextView;

public class EditTripPointsFragment extends BaseTripFragment {

    private DateAndTimePickerTextView departureDateView;

    public static Fragment newInstance() {
        return new EditTripPointsFragment();
    }

    /**
     * Long.MIN_VALUE marks a route with no departure time, and the field is then cleared with an
     * empty string; any other value is formatted with the day-and-month pattern "dd MMMM".
     */
    private void setDateText(long date) {
        if (date == Long.MIN_VALUE) {
            departureDateView.setDateAndTime("");
        } else {
            CharSequence dateText = dateFormatter.formatDateTime(getActivity(), "dd MMMM", date);
            departureDateView.setDateAndTime(dateText.toString());
        }
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.edit_trip_points_fragment;
    }

    @Override
    protected int getTitleRes() {
        return R.string.edit_trip_route_title;
    }

    @Override
    protected PointsComponent createComponent() {
        // The cast throws ClassCastException unless the host activity implements
        // Provider<CreateTripComponent>; each build gets a new PointsModule.
        return ((Provider<CreateTripComponent>) getActivity()).get()
                .getPointsComponentBuilder()
                .withView(this)
                .withModule(new PointsModule())
                .build();
    }

    /**
     * Left empty, so requests to show time slots have no effect on this screen.
     */
    @Override
    public void showTimeSlots(long timeInMillis, int position) {
        //empty
    }

    /**
     * No-op here; the from-location selection state is not displayed.
     */
    @Override
    public void setFromLocationSelected(boolean value) {
        //empty
    }

    @Override
    public void showDepartureDatePicker(long minDate, long maxDate) {
        departureDateView.showDatePicker(minDate, maxDate);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class inflates the layout, and the date view is found in it afterwards;
        // setDateText uses this field, so showRoute must not run before onCreateView.
        View view = super.onCreateView(inflater, container, savedInstanceState);

        departureDateView = (DateAndTimePickerTextView) view.findViewById(R.id.departure_date_text);
        departureDateView.setListener(new DatePickerListener());
        return view;
    }

    @Override
    protected RoutePointsAdapter createAdapter(RecyclerView recyclerView) {
        // Reuses the base adapter and only adds click handlers for the start and end points, each
        // asking editTripPointsView for a location pick.
        RoutePointsAdapter adapter = super.createAdapter(recyclerView);
        adapter.setStartPickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editTripPointsView.onFromLocationRequested();
            }
        });
        adapter.setEndPickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editTripPointsView.onToLocationRequested();
            }
        });
        return adapter;
    }

    @Override
    public void showRoute(Route trip) {
        super.showRoute(trip);
        setDateText(trip.getDepartureTime());
    }

    /**
     * Connects the date widget to editTripPointsView: a tap requests the picker and a chosen time
     * is passed on, while clearing does nothing.
     */
    private class DatePickerListener implements DateAndTimePickerTextView.Listener {
        @Override
        public void onDateSelected(long time) {
            editTripPointsView.onDepartureDateSelected(time);
        }

        @Override
        public void onDateClicked() {
            editTripPointsView.onDepartureDateRequested();
        }

        @Override
        public void onClearClicked() {
        }
    }
}
